/*
 * Robolectric tests that drive the interstitial and rewarded ad wrappers through the SDK classes
 * and check the ordered native callbacks collected in NativeHost.calls. Each ad gets a distinct
 * number at construction, and every callback line starts with that number, so both ads can share
 * one list. setUp rebuilds the activity and both ads, and clears the static reward and call list.
 * A test run leaves both of those in place for the next test, and nothing else resets them.
 */
package com.syvodor.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AGAdsTest {
    /**
     * The text both wrappers are expected to report, with code 0, when Show runs before a
     * successful load.
     */
    private static final String NOT_LOADED = "Ad not loaded. Ad must be loaded before being shown.";
    private Activity activity;
    private AGInterstitialAdYandex interstitial;
    private AGRewardedAdYandex rewarded;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument comes back as the first value of every native callback, for example
        // onAdLoadedCallback[7].
        interstitial = new AGInterstitialAdYandex(activity, "interstitial-unit", 7);
        rewarded = new AGRewardedAdYandex(activity, "rewarded-unit", 9);
        // The unit reward is static on RewardedAd, so a reward set by one test would otherwise
        // reach the next; null is the default that nullRewardReportsEmptyTypeAndZero relies on.
        RewardedAd.setUnitReward(null);
        // calls is a static list shared by every test, so lines from an earlier test would
        // otherwise precede the expected ones.
        NativeHost.calls.clear();
    }

    @Test
    public void initializeLogsStartAndCompletion() {
        // MobileAds.initialize calls its listener before returning, so both log lines exist as
        // soon as Initialize returns.
        AGAdSubsystemYandex.Initialize(activity);
        assertEquals(List.of("Initialize Yandex Ads", "Initialization Yandex Ads complete"),
                ShadowLog.getLogsForTag("AGAdSubsystemYandex").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void showBeforeLoadFails() {
        interstitial.Show();
        rewarded.Show();
        assertEquals(List.of("onAdFailedToShowCallback[7, 0, " + NOT_LOADED + "]",
                "onAdFailedToShowCallback[9, 0, " + NOT_LOADED + "]"), NativeHost.calls);
    }

    @Test
    public void failedLoadForwardsCodeAndDescription() {
        // The SDK loader rejects a null or blank unit id, " " and "" alike, with code 1; the test
        // expects that code and description to pass through unchanged.
        new AGInterstitialAdYandex(activity, " ", 7).LoadAd();
        new AGRewardedAdYandex(activity, "", 9).LoadAd();
        assertEquals(List.of("onAdFailedToLoadCallback[7, 1, Ad unit id is blank]",
                "onAdFailedToLoadCallback[9, 1, Ad unit id is blank]"), NativeHost.calls);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        interstitial.LoadAd();
        assertTrue(interstitial.IsLoaded());
        // InterstitialAd.show fires shown, impression and dismissed in one call, which should map
        // to opened, toLog and closed, and leave the ad no longer loaded.
        interstitial.Show();
        assertFalse(interstitial.IsLoaded());
        assertEquals(List.of("onAdLoadedCallback[7]", "onAdOpenedCallback[7]", "toLog[7, ImpressionData]",
                "onAdClosedCallback[7]"), NativeHost.calls);
    }

    @Test
    public void rewardedReportsRewardAndKeepsIt() {
        RewardedAd.setUnitReward(new Reward("coins", 5));
        rewarded.LoadAd();
        // The reward event comes between the impression and the dismissal, so
        // onUserEarnedRewardCallback is expected between toLog and onAdClosedCallback.
        rewarded.Show();
        assertFalse(rewarded.IsLoaded());
        assertEquals(List.of("onAdLoadedCallback[9]", "onAdOpenedCallback[9]", "toLog[9, ImpressionData]",
                "onUserEarnedRewardCallback[9, coins, 5]", "onAdClosedCallback[9]"), NativeHost.calls);
        assertEquals("coins", rewarded.GetRewardType());
        assertEquals(5, rewarded.GetRewardAmount());
        // A second load must keep the last reward: type and amount still read "coins" and 5.
        rewarded.LoadAd();
        assertEquals("coins", rewarded.GetRewardType());
        assertEquals(5, rewarded.GetRewardAmount());
    }

    @Test
    public void nullRewardReportsEmptyTypeAndZero() {
        // No reward was set, so the SDK passes null to onRewarded; the test expects that to reach
        // the host as an empty type and amount 0.
        rewarded.LoadAd();
        rewarded.Show();
        assertTrue(NativeHost.calls.contains("onUserEarnedRewardCallback[9, , 0]"));
    }

    @Test
    public void showOnFinishingActivityFailsWithCodeZero() {
        interstitial.LoadAd();
        rewarded.LoadAd();
        // Removes the load callbacks so that only the show failures remain to compare.
        NativeHost.calls.clear();
        // After finish(), isFinishing() is true and both SDK show methods report an AdError that
        // carries only a description; the test expects code 0 for it.
        activity.finish();
        interstitial.Show();
        rewarded.Show();
        assertEquals(List.of("onAdFailedToShowCallback[7, 0, Activity is finishing]",
                "onAdFailedToShowCallback[9, 0, Activity is finishing]"), NativeHost.calls);
    }
}
