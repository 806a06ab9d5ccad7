package com.jalvanex.consumer;

/**
 * Build constants, as the Android build would generate them for this app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.jalvanex.consumer";
    public static final String BUILD_TYPE = "debug";
    public static final String[] SUPPORTED_LANG = {"en", "th"};
}
