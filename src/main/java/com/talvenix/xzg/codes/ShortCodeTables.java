package com.talvenix.xzg.codes;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 各个小编码元的对照
 */

public class ShortCodeTables {
    /**
     * Arrays.asList lists are fixed-size, so add and remove throw. "M" is in both successCodes and
     * historyFailedCodes, so a code alone does not tell which list it came from.
     */
    public static final List<String> successCodes = Arrays.asList("Y", "M", "N", "S", "D", "B", "A", "E");
    public static final List<String> cancelledCodes = Arrays.asList("C", "I");
    public static final List<String> failedCodes = Arrays.asList("F", "Z", "X", "G");
    public static final List<String> historyFailedCodes = Arrays.asList("M", "W");
}
