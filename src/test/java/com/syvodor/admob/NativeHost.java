// Stand-in for the game's native side (the host program, not rebuilt): Robolectric shadows that receive every
// `native` method of the library. Each call prints one line, its name and arguments, and joins `calls`.
package com.syvodor.admob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeHost {
    /**
     * Every shadow method appends here, in call order, and entries accumulate across tests until a
     * test clears the list.
     */
    public static final List<String> calls = new ArrayList<>();

    /**
     * Formats one call as its name followed by Arrays.toString of the arguments:
     * call("onFormError", 1, "x") gives "onFormError[1, x]", and a call with no arguments gives
     * "onConsentInfoUpdate[]".
     */
    static void call(String name, Object... args) {
        String line = name + Arrays.toString(args);
        System.out.println("native: " + line);
        calls.add(line);
    }

    /**
     * When this shadow is in effect, Robolectric sends each call to one of AGConsent's static
     * methods to the static method here with the same signature.
     */
    @Implements(AGConsent.class)
    public static class Consent {
        @Implementation protected static void onConsentInfoUpdate() { call("onConsentInfoUpdate"); }
        @Implementation protected static void onConsentInfoUpdateError(int code, String message) { call("onConsentInfoUpdateError", code, message); }
        @Implementation protected static void onFormDismissed() { call("onFormDismissed"); }
        /**
         * The error's code and message arrive as separate arguments, so a recorded line reads like
         * "onFormError[1, Activity is finishing]".
         */
        @Implementation protected static void onFormError(int code, String message) { call("onFormError", code, message); }
    }

    @Implements(AGCountryDetector.class)
    public static class CountryDetector {
        /**
         * The single string is recorded as given, for example "toLog[country code received from
         * Network: de]".
         */
        @Implementation protected static void toLog(String format) { call("toLog", format); }
    }

    @Implements(AGInterstitialAdYandex.class)
    public static class InterstitialAd {
        /**
         * addr is expected to equal the number given as the ad's third constructor argument, so
         * the same value leads every line of one ad.
         */
        @Implementation protected static void onAdClosedCallback(long addr) { call("onAdClosedCallback", addr); }
        /**
         * The code and description of a failed load are recorded after addr, as in
         * "onAdFailedToLoadCallback[7, 1, Ad unit id is blank]".
         */
        @Implementation protected static void onAdFailedToLoadCallback(long addr, int code, String message) { call("onAdFailedToLoadCallback", addr, code, message); }
        @Implementation protected static void onAdFailedToShowCallback(long addr, int code, String message) { call("onAdFailedToShowCallback", addr, code, message); }
        @Implementation protected static void onAdLeftApplicationCallback(long addr) { call("onAdLeftApplicationCallback", addr); }
        @Implementation protected static void onAdLoadedCallback(long addr) { call("onAdLoadedCallback", addr); }
        @Implementation protected static void onAdOpenedCallback(long addr) { call("onAdOpenedCallback", addr); }
        @Implementation protected static void toLog(long addr, String message) { call("toLog", addr, message); }
    }

    /**
     * The rewarded set matches the interstitial set and adds the reward callback.
     */
    @Implements(AGRewardedAdYandex.class)
    public static class RewardedAd {
        @Implementation protected static void onAdClosedCallback(long addr) { call("onAdClosedCallback", addr); }
        @Implementation protected static void onAdFailedToLoadCallback(long addr, int code, String message) { call("onAdFailedToLoadCallback", addr, code, message); }
        @Implementation protected static void onAdFailedToShowCallback(long addr, int code, String message) { call("onAdFailedToShowCallback", addr, code, message); }
        @Implementation protected static void onAdLoadedCallback(long addr) { call("onAdLoadedCallback", addr); }
        @Implementation protected static void onAdOpenedCallback(long addr) { call("onAdOpenedCallback", addr); }
        /**
         * type and amount are recorded as received, so a null reward is expected to arrive here as
         * an empty type and 0.
         */
        @Implementation protected static void onUserEarnedRewardCallback(long addr, String type, int amount) { call("onUserEarnedRewardCallback", addr, type, amount); }
        @Implementation protected static void toLog(long addr, String message) { call("toLog", addr, message); }
    }
}
