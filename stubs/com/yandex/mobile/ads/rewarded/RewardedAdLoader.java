// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener == null) {
            return;
        }
        String adUnitId = configuration.getAdUnitId();
        if (adUnitId == null || adUnitId.isBlank()) {
            listener.onAdFailedToLoad(new AdRequestError(1, "Ad unit id is blank"));
        } else {
            listener.onAdLoaded(new RewardedAd());
        }
    }
}
