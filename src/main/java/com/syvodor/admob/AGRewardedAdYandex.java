/*
 * Wraps one Yandex rewarded ad unit per instance and passes its events to native code under the
 * address given at construction. Loading works as it does for the interstitial: one loader and
 * listener are made in the constructor, and each successful load replaces the held ad. Show builds
 * a new event listener, keeps it in a field and shows the ad, which is cleared once shown. When a
 * reward arrives, its type and amount are stored first and then sent to native code. Afterwards
 * GetRewardType and GetRewardAmount return that last reward.
 */
package com.syvodor.admob;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

public class AGRewardedAdYandex {
    private final Activity mActivity;
    private final String mAdUnitId;
    private final long mCallbackAddr;
    private RewardedAd mRewardedAd = null;
    private RewardedAdLoader mLoader = null;
    /**
     * Replaced on every Show and kept referenced by this object until finalize.
     */
    private RewardedAdEventListener mRewardedAdEventListener = null;
    /**
     * Starts as "" and 0. These are not reset between shows, so after a show with no reward they
     * still hold the previous reward.
     */
    private String mRewardType = "";
    private int mRewardAmount = 0;

    public AGRewardedAdYandex(final Activity activity, final String adUnitId, final long callbackAddrParam) {
        mActivity = activity;
        mAdUnitId = adUnitId;
        mCallbackAddr = callbackAddrParam;

        mLoader = new RewardedAdLoader(mActivity);
        mLoader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Overwrites any loaded ad that has not been shown yet.
                mRewardedAd = rewardedAd;
                onAdLoadedCallback(mCallbackAddr);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed load does not clear an earlier loaded ad.
                onAdFailedToLoadCallback(mCallbackAddr, adRequestError.getCode(), adRequestError.getDescription());
            }
        });
    }

    public int GetRewardAmount() {
        // Reads the last reward earned, 0 or "" before any. The fresh value also reaches native
        // code through onUserEarnedRewardCallback.
        return mRewardAmount;
    }

    public String GetRewardType() {
        return mRewardType;
    }

    public boolean IsLoaded() {
        return mRewardedAd != null;
    }

    public void LoadAd() {
        // A new request is built on each call from the ad unit id alone.
        final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(mAdUnitId).build();
        mLoader.loadAd(adRequestConfiguration);
    }

    public void Show() {
        if (mRewardedAd == null) {
            // Code 0 here matches the code used for show failures from the library.
            onAdFailedToShowCallback(mCallbackAddr, 0, "Ad not loaded. Ad must be loaded before being shown.");
        } else {
            mRewardedAdEventListener = new RewardedAdEventListener() {
                @Override
                public void onAdShown() {
                    // Clearing the ad makes IsLoaded false right away. The listener is not detached
                    // here.
                    mRewardedAd = null;
                    onAdOpenedCallback(mCallbackAddr);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    onAdFailedToShowCallback(mCallbackAddr, 0, adError.getDescription());
                }

                @Override
                public void onAdDismissed()
                {
                    onAdClosedCallback(mCallbackAddr);
                }

                @Override
                public void onAdClicked()
                {
                    toLog(mCallbackAddr, "Ad clicked");
                }

                @Override
                public void onRewarded(Reward reward) {
                    // A null reward is stored as "" and 0. Example: a reward of type "coins" with
                    // amount 10 reaches the callback as (addr, "coins", 10), and GetRewardAmount
                    // returns 10 afterwards.
                    mRewardType = (reward != null) ? reward.getType() : "";
                    mRewardAmount = (reward != null) ? reward.getAmount() : 0;
                    // The fields are written before the callback, so native code can read them
                    // back through the getters during the callback.
                    onUserEarnedRewardCallback(mCallbackAddr, mRewardType, mRewardAmount);
                }

                @Override
                public void onAdImpression(ImpressionData impressionData) {
                    toLog(mCallbackAddr, "ImpressionData");
                }
            };
            // The listener is attached before show, so events from this display reach it.
            mRewardedAd.setAdEventListener(mRewardedAdEventListener);
            mRewardedAd.show(mActivity);
        }
    }

    public static native void onAdClosedCallback(long callbackAddr);
    public static native void onAdFailedToLoadCallback(long callbackAddr, int errorCode, String errorMessage);
    public static native void onAdFailedToShowCallback(long callbackAddr, int errorCode, String errorMessage);
    public static native void onAdLoadedCallback(long callbackAddr);
    public static native void onAdOpenedCallback(long callbackAddr);
    public static native void onUserEarnedRewardCallback(long callbackAddr, String type, int amount);
    public static native void toLog(long callbackAddr, String message);

    @Override
    protected void finalize() {
        if (mLoader != null) {
            mLoader.setAdLoadListener(null);
            mLoader = null;
        }

        // Only references are dropped here. No listener is detached from the ad itself.
        mRewardedAd = null;
        mRewardedAdEventListener = null;
    }
}
