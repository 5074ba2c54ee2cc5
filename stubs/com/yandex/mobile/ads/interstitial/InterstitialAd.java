// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports to the listener set when it is called; the viewer closes the ad at once. */
    public void show(Activity activity) {
        final InterstitialAdEventListener shown = listener;
        if (shown == null) {
            return;
        }
        if (activity.isFinishing()) {
            shown.onAdFailedToShow(new AdError("Activity is finishing"));
            return;
        }
        shown.onAdShown();
        shown.onAdImpression(new ImpressionData());
        shown.onAdDismissed();
    }
}
