/*
 * Chooses a lowercase country code for the device. It tries the telephony network first, then the
 * SIM, then the default locale, and falls back to "en". The source it used is logged through the
 * native toLog. The held activity is used only to reach the application context for the telephony
 * service. testCountryCodes logs all three sources side by side, showing "---" for any that are
 * missing, and chooses none of them.
 */
package com.syvodor.admob;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class AGCountryDetector {
    private final Activity mActivity;

    public AGCountryDetector(final Activity activity) {
        mActivity = activity;
    }

    private String getCountryFromLocale() {
        Locale locale = Locale.getDefault();
        if (locale != null) {
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                // The code is lowercased, so "US" becomes "us". An empty country counts as absent.
                return country.toLowerCase();
            }
        }
        return null;
    }

    private String getCountryFromNetwork() {
        Context appContext = mActivity.getApplicationContext();
        // Uses the application context, not the activity. A null context, a missing telephony
        // service or an empty country yields null.
        TelephonyManager tm = (appContext == null) ? null : (TelephonyManager) appContext.getSystemService(Activity.TELEPHONY_SERVICE);

        if (tm != null) {
            // On CDMA phones the network value is skipped, which leaves the SIM and then the
            // locale to decide.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String country = tm.getNetworkCountryIso();
                if (country != null && !country.isEmpty()) {
                    return country.toLowerCase();
                }
            }
        }
        return null;
    }

    private String getCountryFromSIM() {
        Context appContext = mActivity.getApplicationContext();
        // Same lookup as in getCountryFromNetwork, but with no phone-type check, so CDMA devices
        // can still supply a SIM country.
        TelephonyManager tm = (appContext == null) ? null : (TelephonyManager) appContext.getSystemService(Activity.TELEPHONY_SERVICE);

        if (tm != null) {
            String country = tm.getSimCountryIso();
            if (country != null && !country.isEmpty()) {
                return country.toLowerCase();
            }
        }
        return null;
    }

    /**
     * Logging is done on the native side. Every choice and test line goes through here.
     */
    public static native void toLog(String format);

    public String getCountryCode() {
        //priority of selection:
        //1. Network country code
        //2. SIM country code
        //3. Locale country code

        String code = getCountryFromNetwork();
        if (code != null) {
            toLog("country code received from Network: " + code);
            return code;
        }

        code = getCountryFromSIM();
        if (code != null) {
            toLog("country code received from SIM: " + code);
            return code;
        }

        code = getCountryFromLocale();
        if (code != null) {
            toLog("country code received from Locale: " + code);
            return code;
        }

        // Reached only when all three sources return null. The result is then "en", which is
        // returned as if it were a country code.
        code = "en";
        toLog("return default country code: " + code);
        return code;
    }

    /**
     * Diagnostic only. It calls each source separately and returns nothing, so it has no effect on
     * getCountryCode.
     */
    public void testCountryCodes() {
        toLog("========== Start country code test. ==========");

        String countryCode = getCountryFromNetwork();
        if (countryCode == null) {
            countryCode = "---";
        }
        toLog("Network country code: " + countryCode);

        countryCode = getCountryFromSIM();
        if (countryCode == null) {
            countryCode = "---";
        }
        toLog("SIM country code: " + countryCode);

        countryCode = getCountryFromLocale();
        if (countryCode == null) {
            countryCode = "---";
        }
        toLog("Locale country code: " + countryCode);

        toLog("========== End country code test. ==========");
    }
}
