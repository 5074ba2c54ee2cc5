/*
 * Keeps one consent-info object in a static field and sends each outcome to native callbacks. One
 * of the public requestConsentInfoUpdate methods must run first, because only they fill
 * consentInfo. The outcome of that request arrives through onConsentInfoUpdate or
 * onConsentInfoUpdateError. Until then, getConsentStatus returns 0, loadAndShowConsentForm reports
 * error 1 and resetConsentInfo does nothing. Showing the form takes two hops onto the UI thread:
 * one to load the form and one to show it. Dismissal or failure then goes back to native code.
 */
package com.syvodor.admob;

import android.app.Activity;

import e2.a_2;
import e2.b_2;
import e2.c_2;
import e2.d_2;
import e2.e_2;
import e2.f_2;

public class AGConsent
{
    private static c_2 consentInfo = null;

    public static int getConsentStatus() {
        // Returns 0 while no update has been requested yet.
        return (consentInfo != null) ? consentInfo.getConsentStatus() : 0;
    }

    public static int getConsentType() {
        // Always 0. No state is consulted.
        return 0;
    }

    public static void loadAndShowConsentForm(final Activity activity) {
        // Reports error code 1 if no update has run yet, or if the held object says no form is
        // available.
        if (consentInfo != null && consentInfo.isConsentFormAvailable()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    f_2.b(activity, new f_2.b_2() {
                        @Override
                        public void onConsentFormLoadSuccess(b_2 consentForm) {
                            // The show step is posted to the UI thread again instead of running
                            // inside the load callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    consentForm.show(activity, new b_2.a_2() {
                                        @Override
                                        public void onConsentFormDismissed(e_2 formError) {
                                            // Only a dismissal with no error reaches
                                            // onFormDismissed. An error passes its two values to
                                            // onFormError as the code and the message.
                                            if (formError != null) {
                                                onFormError(formError.a(), formError.b());
                                            } else {
                                                onFormDismissed();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }, new f_2.a_2() {
                        @Override
                        public void onConsentFormLoadFailure(e_2 formError) {
                            onFormError(formError.a(), formError.b());
                        }
                    });
                }
            });
        } else {
            onFormError(1, "Consent form is not available");
        }
    }

    public static native void onConsentInfoUpdate();
    public static native void onConsentInfoUpdateError(int errorCode, String message);
    public static native void onFormDismissed();
    public static native void onFormError(int errorCode, String message);

    private static void requestConsentInfoUpdate(final Activity activity, d_2 params) {
        // Every call replaces the static object with a new one for this activity, so later status
        // reads and form checks use the latest request.
        consentInfo = f_2.a(activity);
        consentInfo.requestConsentInfoUpdate(activity, params, new c_2.b_2() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                onConsentInfoUpdate();
            }
        }, new c_2.a_2() {
            @Override
            public void onConsentInfoUpdateFailure(e_2 formError) {
                onConsentInfoUpdateError(formError.a(), formError.b());
            }
        });
    }

    public static void requestConsentInfoUpdate(final Activity activity, boolean tagForUnderAgeOfConsent) {
        // The under-age flag is the only value handed to the parameter builder before a() finishes
        // it.
        requestConsentInfoUpdate(activity, new d_2.a_2().c(tagForUnderAgeOfConsent)
                .a());
    }

    public static void requestConsentInfoUpdateDebug(final Activity activity, String[] testDeviceHashedIds, boolean isRequestInEea) {
        a_2.a_3 debugSettings = new a_2.a_3(activity);
        // Debug geography: 1 inside the EEA, 2 outside
        debugSettings.c(isRequestInEea ? 1 : 2);
        // Adds each hashed id in turn. An empty array adds none, and a null array throws a
        // NullPointerException.
        for (String testDeviceHashedId : testDeviceHashedIds) {
            debugSettings.a(testDeviceHashedId);
        }
        // Only the debug settings go into these parameters, so a debug request never carries the
        // under-age flag.
        requestConsentInfoUpdate(activity, new d_2.a_2().b(debugSettings.b())
                .a());
    }

    public static void resetConsentInfo() {
        // Skipped quietly when no update has run yet.
        if (consentInfo != null) {
            consentInfo.reset();
        }
    }
}
