// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    static boolean logging = true;
    static boolean debugErrorIndicator = true;
    static boolean userConsent = false;
    static boolean ageRestrictedUser = false;

    public static void enableLogging(boolean value) {
        logging = value;
    }

    public static void enableDebugErrorIndicator(boolean value) {
        debugErrorIndicator = value;
    }

    public static void setUserConsent(boolean value) {
        userConsent = value;
    }

    public static void setAgeRestrictedUser(boolean value) {
        ageRestrictedUser = value;
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
