package com.norlaro.worldcup.util;

public class StaticData {

    /**
     * Mutable global flag shared by every caller in the process; it starts false and is never
     * synchronized.
     */
    public static boolean ismain = false;

    /**
     * The feed's address, which every screen's URL is built from: the Java system property
     * feed.url, else the public feed.
     */
    public static final String FEED_URL = System.getProperty("feed.url", "https://worldcup.sfg.io");

}
