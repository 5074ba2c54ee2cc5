/*
 * Sets the Yandex Mobile Ads SDK's logging, debug error indicator, user consent and
 * age-restriction flags all to false, then starts the SDK for the given activity. Completion is
 * only logged. Nothing else is done once it finishes.
 */
package com.syvodor.admob;

import android.app.Activity;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

public class AGAdSubsystemYandex {
    public static void Initialize(final Activity activity) {
        AGUtils.logMethodCall(AGAdSubsystemYandex.class, "Initialize Yandex Ads");

        // These four settings are applied on every call, before initialize starts.
        MobileAds.enableLogging(false);
        MobileAds.enableDebugErrorIndicator(false);
        MobileAds.setUserConsent(false);
        MobileAds.setAgeRestrictedUser(false);
        MobileAds.initialize(activity, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                AGUtils.logMethodCall(AGAdSubsystemYandex.class, "Initialization Yandex Ads complete");
            }
        });
    }
}
