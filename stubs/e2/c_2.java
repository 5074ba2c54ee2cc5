// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;
import java.util.Set;

/** Consent information: status 0 unknown, 1 not required, 2 required, 3 obtained. */
public class c_2 {
    private static final Set<String> EEA = Set.of("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
            "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    private int consentStatus = 0;
    private boolean formAvailable = false;
    private boolean consentObtained = false;

    public interface b_2 {
        void onConsentInfoUpdateSuccess();
    }

    public interface a_2 {
        void onConsentInfoUpdateFailure(e_2 error);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        e_2 offline = noNetwork(activity);
        if (offline != null) {
            onFailure.onConsentInfoUpdateFailure(offline);
            return;
        }
        int geography = (params.debugSettings != null) ? params.debugSettings.debugGeography : 0;
        boolean inEea = (geography != 0) ? geography == 1 : EEA.contains(Locale.getDefault().getCountry());
        formAvailable = inEea && !params.tagForUnderAgeOfConsent;
        consentStatus = formAvailable ? (consentObtained ? 3 : 2) : 1;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public void reset() {
        consentStatus = 0;
        formAvailable = false;
        consentObtained = false;
    }

    void consent() {
        consentObtained = true;
        consentStatus = 3;
    }

    /** The error that a request meets with no connected network, or null. */
    static e_2 noNetwork(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return (network != null && network.isConnected()) ? null : new e_2(2, "No network connection");
    }
}
