package com.syderia.removal2.common;

/**
 * HOST points at the repair server on this machine (see README).
 */
public class VUrl {
    public static String HOST = "http://localhost:8765";

    public static String getXiuFu() {
        return HOST + "/xiufu";
    }
}
