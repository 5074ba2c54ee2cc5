/*
 * Robolectric tests for country code detection. The expected order is the network ISO, then the
 * SIM ISO, then the locale's country, then a final default, with the result in lower case and its
 * source logged through the native toLog. setUp sets the network to DE and the SIM to FR, so each
 * test removes sources to reach the later steps. Missing and empty sources are expected to be
 * skipped alike.
 */
package com.syvodor.admob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AGCountryDetectorTest {
    private AGCountryDetector detector;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        detector = new AGCountryDetector(activity);
        // The shadow is taken from the application context's TelephonyManager, the service the
        // detector is expected to read, so the values set here reach it.
        telephony = shadowOf(activity.getApplicationContext().getSystemService(TelephonyManager.class));
        telephony.setNetworkCountryIso("DE");
        telephony.setSimCountryIso("FR");
        NativeHost.calls.clear();
    }

    @Test
    public void networkComesFirstInLowerCase() {
        assertEquals("de", detector.getCountryCode());
        assertEquals(List.of("toLog[country code received from Network: de]"), NativeHost.calls);
    }

    @Test
    public void cdmaSkipsNetworkForSim() {
        // With a CDMA phone type the network ISO is expected to be ignored, so "fr" comes from the
        // SIM even though the network still says DE.
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertEquals("fr", detector.getCountryCode());
        assertEquals(List.of("toLog[country code received from SIM: fr]"), NativeHost.calls);
    }

    @Test
    public void noNetworkNorSimFallsToLocale() {
        telephony.setNetworkCountryIso(null);
        telephony.setSimCountryIso(null);
        // Robolectric's default locale is en_US, so the locale step yields "us".
        assertEquals("us", detector.getCountryCode());
        assertEquals(List.of("toLog[country code received from Locale: us]"), NativeHost.calls);
    }

    @Test
    public void emptySourcesFallThroughToDefault() {
        // Empty strings count as missing. An empty network gives "fr", an empty SIM as well gives
        // "us", and Locale.ENGLISH has an empty country, so the default step returns its language
        // "en" as the third logged line.
        telephony.setNetworkCountryIso("");
        assertEquals("fr", detector.getCountryCode());
        telephony.setSimCountryIso("");
        assertEquals("us", detector.getCountryCode());
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("en", detector.getCountryCode());
        assertEquals("toLog[return default country code: en]", NativeHost.calls.get(2));
    }

    @Test
    public void testCountryCodesMarksMissingSource() {
        telephony.setNetworkCountryIso(null);
        // A missing source is expected to be shown as "---", while the SIM and locale lines are
        // still reported.
        detector.testCountryCodes();
        assertEquals(List.of("toLog[========== Start country code test. ==========]",
                "toLog[Network country code: ---]", "toLog[SIM country code: fr]", "toLog[Locale country code: us]",
                "toLog[========== End country code test. ==========]"), NativeHost.calls);
    }
}
