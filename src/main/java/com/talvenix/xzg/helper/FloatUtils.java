/*
 * Returns the largest of its float arguments; at least one is required, because values[0] is read
 * first.
 */
package com.talvenix.xzg.helper;

public class FloatUtils {
    public static float max(float... values) {
        float max = values[0];
        for (int i = 1; i < values.length; i++) {
            max = Math.max(max, values[i]);
        }
        return max;
    }
}
