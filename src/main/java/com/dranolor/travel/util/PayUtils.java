/*
 * Holds no members; the private constructor prevents instantiation.
 */
package com.dranolor.travel.util;

public class PayUtils {


    private PayUtils() {
    }

}
