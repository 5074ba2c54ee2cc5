// Stand-in for the ads SDK (client of an ad service that cannot be reached here): called members only.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd {
    /** The reward the ad unit grants; set only by a test's or the example's own call, null until then. */
    private static Reward unitReward;
    private RewardedAdEventListener listener;

    public static void setUnitReward(Reward reward) {
        unitReward = reward;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports each event to the listener set at that moment, none once it is removed; the viewer watches to the end and closes the ad. */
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
            listener.onRewarded(unitReward);
            listener.onAdDismissed();
        }
    }
}
