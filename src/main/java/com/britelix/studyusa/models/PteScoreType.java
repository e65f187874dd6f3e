package com.britelix.studyusa.models;

/**
 * Gson model of a PTE score type (SuProfile "pte_score_type", the wizard's "pte_score_types"
 * list). No caller reads its fields, so none are mapped.
 */
public class PteScoreType {
}
