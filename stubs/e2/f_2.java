// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

import android.content.Context;

/** Entry point: the consent information of the process, and form loading. */
public class f_2 {
    private static c_2 consentInfo;

    public interface b_2 {
        void onConsentFormLoadSuccess(e2.b_2 consentForm);
    }

    public interface a_2 {
        void onConsentFormLoadFailure(e_2 error);
    }

    public static synchronized c_2 a(Context context) {
        if (consentInfo == null) {
            consentInfo = new c_2();
        }
        return consentInfo;
    }

    public static void b(Context context, b_2 onLoaded, a_2 onFailed) {
        e_2 offline = c_2.noNetwork(context);
        if (offline != null) {
            onFailed.onConsentFormLoadFailure(offline);
        } else {
            onLoaded.onConsentFormLoadSuccess(new e2.b_2(a(context)));
        }
    }
}
