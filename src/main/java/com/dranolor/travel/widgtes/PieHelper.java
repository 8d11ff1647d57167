package com.dranolor.travel.widgtes;

/**
 * One slice of a PieView: its share in percent.
 */
public class PieHelper {

    /**
     * Relative weight of the slice; PieView divides by the sum of all slices, so the values need
     * not add up to 100.
     */
    private final float percent;

    public PieHelper(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }
}
