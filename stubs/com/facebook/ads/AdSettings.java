// Stand-in for Facebook Audience Network AdSettings: the settings are only kept.
package com.facebook.ads;

public class AdSettings {
    private static boolean testMode;
    private static IntegrationErrorMode integrationErrorMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
