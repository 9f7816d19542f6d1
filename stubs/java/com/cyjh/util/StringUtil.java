// Stand-in for the cyjh utility library: string helpers.
package com.cyjh.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A ratio as a whole percent label: 0.25f gives "25%". */
    public static String getMemoryPercentString(float ratio) {
        return (int) (ratio * 100) + "%";
    }
}
