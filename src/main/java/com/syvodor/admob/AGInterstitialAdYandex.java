/*
 * Wraps one Yandex interstitial ad unit per instance and passes its load and display events to
 * native code. Each event is tagged with the address given at construction. The constructor
 * creates the loader and its load listener once. LoadAd can be called many times, and each success
 * replaces the ad that is held. Show needs a loaded ad: it attaches a fresh event listener, shows
 * the ad on the activity and clears the reference once the ad is shown. Clicks and impressions are
 * only logged. finalize detaches the loader listener and the ad listener.
 */
package com.syvodor.admob;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class AGInterstitialAdYandex {
    private final Activity mActivity;
    private final String mAdUnitId;
    /**
     * An opaque value handed back unchanged to every native callback. The Java side never reads it
     * otherwise.
     */
    private final long mCallbackAddr;
    /**
     * Set by the load listener and cleared when the ad is shown or by DestroyAd. Non-null means an
     * ad is ready to show.
     */
    private InterstitialAd mInterstitialAd = null;
    private InterstitialAdLoader mLoader = null;

    public AGInterstitialAdYandex(final Activity activity, final String adUnitId, final long callbackAddrParam) {
        mActivity = activity;
        mAdUnitId = adUnitId;
        mCallbackAddr = callbackAddrParam;

        mLoader = new InterstitialAdLoader(mActivity);
        mLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A later successful load overwrites an ad that has not been shown, without
                // detaching anything from it.
                mInterstitialAd = interstitialAd;
                onAdLoadedCallback(mCallbackAddr);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failure leaves any earlier loaded ad in place, so IsLoaded can still be true
                // afterwards.
                onAdFailedToLoadCallback(mCallbackAddr, adRequestError.getCode(), adRequestError.getDescription());
            }
        });
    }

    private void DestroyAd() {
        if (mInterstitialAd != null) {
            // The listener is detached before the reference is dropped.
            mInterstitialAd.setAdEventListener(null);
            mInterstitialAd = null;
        }
    }

    public boolean IsLoaded() {
        return mInterstitialAd != null;
    }

    public void LoadAd() {
        // A new request is built on each call from the ad unit id alone.
        final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(mAdUnitId).build();
        mLoader.loadAd(adRequestConfiguration);
    }

    public void Show() {
        if (mInterstitialAd == null) {
            // Code 0 is used here and also for show failures from the library, so only the message
            // tells the two apart.
            onAdFailedToShowCallback(mCallbackAddr, 0, "Ad not loaded. Ad must be loaded before being shown.");
        } else {
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                    // The ad is released once shown, so IsLoaded turns false and another LoadAd is
                    // needed before the next Show. The listener stays set for the later events.
                    mInterstitialAd = null;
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
                public void onAdImpression(ImpressionData impressionData) {
                    toLog(mCallbackAddr, "ImpressionData");
                }
            });
            // The listener is attached before show, so no event from this display is missed.
            mInterstitialAd.show(mActivity);
        }
    }

    public static native void onAdClosedCallback(long callbackAddr);
    public static native void onAdFailedToLoadCallback(long callbackAddr, int errorCode, String errorMessage);
    public static native void onAdFailedToShowCallback(long callbackAddr, int errorCode, String errorMessage);
    public static native void onAdLeftApplicationCallback(long callbackAddr);
    public static native void onAdLoadedCallback(long callbackAddr);
    public static native void onAdOpenedCallback(long callbackAddr);
    public static native void toLog(long callbackAddr, String message);

    @Override
    protected void finalize() {
        // The null check keeps a second finalize pass harmless.
        if (mLoader != null) {
            mLoader.setAdLoadListener(null);
            mLoader = null;
        }

        DestroyAd();
    }
}
