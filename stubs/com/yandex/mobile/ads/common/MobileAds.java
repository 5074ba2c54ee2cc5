// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void enableLogging(boolean value) {
    }

    public static void enableDebugErrorIndicator(boolean value) {
    }

    public static void setUserConsent(boolean value) {
    }

    public static void setAgeRestrictedUser(boolean value) {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
