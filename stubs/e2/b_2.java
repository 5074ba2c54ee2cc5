// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

import android.app.Activity;

/** A loaded consent form. */
public class b_2 {
    private final c_2 consentInfo;

    b_2(c_2 consentInfo) {
        this.consentInfo = consentInfo;
    }

    public interface a_2 {
        void onConsentFormDismissed(e_2 errorOrNull);
    }

    /** The user consents at once, unless the activity is finishing. */
    public void show(Activity activity, a_2 onDismissed) {
        if (activity.isFinishing()) {
            onDismissed.onConsentFormDismissed(new e_2(1, "Activity is finishing"));
            return;
        }
        consentInfo.consent();
        onDismissed.onConsentFormDismissed(null);
    }
}
