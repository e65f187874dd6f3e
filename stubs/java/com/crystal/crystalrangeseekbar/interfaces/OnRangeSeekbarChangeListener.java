// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (com.crystal:crystalrangeseekbar),
// which no registry here serves. Written from the project's callers.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the current min and max while a thumb is dragged, and once by CrystalRangeSeekbar.apply().
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
