// The example: does the game's part, calling every job as the game would, and prints what comes back.
// Run alone: mvn -q test -Dtest=HostExample (a plain test run skips it).
package com.syvodor.admob;

import android.app.Activity;

import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs each public call of the library once, in the order a game would, and prints each result
 * next to the native lines printed by NativeHost.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Prints one "name -> result" line to standard output.
     */
    private static void step(String name, Object result) {
        System.out.println(name + " -> " + result);
    }

    @Test
    public void run() {
        // Sends android.util.Log output to standard output, so Log.d lines interleave with the
        // native lines in call order.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AGAdSubsystemYandex.Initialize(activity);

        // Per the consent tests, the three statuses printed here are expected to be 2, 3 and 0.
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], true);
        step("getConsentStatus after update in EEA", AGConsent.getConsentStatus());
        AGConsent.loadAndShowConsentForm(activity);
        step("getConsentStatus after form", AGConsent.getConsentStatus());
        AGConsent.resetConsentInfo();
        step("getConsentStatus after reset", AGConsent.getConsentStatus());

        AGCountryDetector detector = new AGCountryDetector(activity);
        // Quoted, so that an empty country code still shows up in the output.
        step("getCountryCode", "\"" + detector.getCountryCode() + "\"");
        detector.testCountryCodes();

        AGInterstitialAdYandex interstitial = new AGInterstitialAdYandex(activity, "demo-interstitial", 1);
        interstitial.LoadAd();
        step("interstitial IsLoaded", interstitial.IsLoaded());
        interstitial.Show();

        // The static unit reward must be set before Show; without it the reward callback would
        // carry a null reward.
        RewardedAd.setUnitReward(new Reward("coins", 10));
        // Ids 1 and 2 tag the native callback lines of the two ads.
        AGRewardedAdYandex rewarded = new AGRewardedAdYandex(activity, "demo-rewarded", 2);
        rewarded.LoadAd();
        step("rewarded IsLoaded", rewarded.IsLoaded());
        rewarded.Show();
        step("rewarded GetRewardType", rewarded.GetRewardType());
        step("rewarded GetRewardAmount", rewarded.GetRewardAmount());
    }
}
