package com.selsatia.escapefromrikonv2;

/**
 * Settings class to store user settings
 */
public class Settings {
    /**
     * Static fields default to false until set elsewhere.
     */
    public static boolean soundEnabled;
    public static boolean musicEnabled;
}
