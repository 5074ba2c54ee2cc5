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

    /** Reports each event to the listener set at that moment, none once it is removed; the viewer closes the ad at once. */
    public void show(Activity activity) {
        if (listener == null) {
            return;
        }
        if (activity.isFinishing()) {
            listener.onAdFailedToShow(new AdError("Activity is finishing"));
            return;
        }
        listener.onAdShown();
        if (listener != null) {
            listener.onAdImpression(new ImpressionData());
            listener.onAdDismissed();
        }
    }
}
