/*
 * Lower-case string constants, one per Android ROM vendor or system name, with no logic of their
 * own.
 */
package com.dranolor.travel.util;

/**
 * <pre>
 * Rom类型
 * </pre>
 */
public class RomType {
    public static final String XIAOMI = "xiaomi";
    public static final String VIVO = "vivo";
    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String MEIZU = "meizu";
    public static final String LETV = "letv";
    public static final String SAMSUNG = "samsung";
    public static final String LG = "lg";
    public static final String SONY = "sony";
    public static final String SMARTISANOS = "smartisanos";
}
