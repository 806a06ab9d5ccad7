package com.jalvanex.consumer.utils;

import android.animation.TypeEvaluator;

/**
 * Element-wise linear interpolation, e.g. fraction 0.25 from 10 to 20 gives 12.5.
 */
public class DoubleArrayEvaluator implements TypeEvaluator<double[]> {
    private double[] mArray;

    public DoubleArrayEvaluator() {
    }

    /**
     * Every call then returns this same array, overwritten; its length sets how many elements are
     * read.
     */
    public DoubleArrayEvaluator(double[] reuseArray) {
        mArray = reuseArray;
    }

    @Override
    public double[] evaluate(float fraction, double[] startValues, double[] endValues) {

        double[] array = mArray;

        /** 
         * Reuse the array if one was provided to the constructor; otherwise, create a new one. 
         */
        if (array == null) {
            array = new double[startValues.length];
        }

        for(int i = 0; i < array.length; i++) {
            
            /** 
             * Simple linear interpolation
             */
            array[i] = startValues[i] + (fraction * (endValues[i]-startValues[i]));
        }
        
        return array;
    }
}
