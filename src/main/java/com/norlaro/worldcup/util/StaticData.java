package com.norlaro.worldcup.util;

public class StaticData {

    /**
     * Mutable global flag shared by every caller in the process; it starts false and is never
     * synchronized.
     */
    public static boolean ismain = false;

}
