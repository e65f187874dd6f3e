// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener (com.crystal:crystalrangeseekbar),
// which no registry here serves. Written from the project's callers.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the min and max once a drag ends (finger lifted).
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
