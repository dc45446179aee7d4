/*
 * Holds three public static final int arrays of seven, four and three entries; final fixes the
 * array references but not their elements.
 */
package com.dranoto.xiao;

public final class ResourceIds {
    public static final int[] styleableFirst = new int[]{
            2130968673, 2130968712, 2130968754, 2130968827, 2130969076, 2130969525, 2130969634
    };
    public static final int[] styleableSecond = new int[]{
            16842976, 16843049, 16843685, 2130968826
    };
    public static final int[] styleableThird = new int[]{
            2130968690, 2130969539, 2130969541
    };


}
