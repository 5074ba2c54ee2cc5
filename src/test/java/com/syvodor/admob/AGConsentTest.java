/*
 * Robolectric tests for the static consent calls, checking the consent status number and the
 * ordered native callbacks. The status numbers follow the consent SDK: 0 unknown, 1 not required,
 * 2 required, 3 obtained. The consent information is a single object for the whole process, so
 * setUp resets it and clears the call list before each test. Removing the active network makes
 * both the info update and the form load fail with code 2.
 */
package com.syvodor.admob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AGConsentTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this, consent obtained in one test would carry over, and a later update inside
        // the EEA would report 3 instead of 2.
        AGConsent.resetConsentInfo();
        NativeHost.calls.clear();
    }

    private void takeNetworkAway() {
        // A null active network makes the SDK's network check fail with code 2 "No network
        // connection", for updates and form loads alike.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void debugUpdateMapsEeaFlagToDebugGeography() {
        // true is expected to select the inside-EEA debug geography (status 2, required) and false
        // the outside one (status 1, not required).
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[] {"hashed-id"}, true);
        assertEquals(2, AGConsent.getConsentStatus());
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], false);
        assertEquals(1, AGConsent.getConsentStatus());
        // The success callback has no arguments, so each update records an empty list.
        assertEquals(List.of("onConsentInfoUpdate[]", "onConsentInfoUpdate[]"), NativeHost.calls);
    }

    @Test
    public void updatePassesUnderAgeTag() {
        // With no debug settings the SDK decides by the default locale's country; DE is in its EEA
        // set, so the form is available unless the under-age tag is set, giving 2 for false and 1
        // for true.
        Locale.setDefault(Locale.GERMANY);
        AGConsent.requestConsentInfoUpdate(activity, false);
        assertEquals(2, AGConsent.getConsentStatus());
        AGConsent.requestConsentInfoUpdate(activity, true);
        assertEquals(1, AGConsent.getConsentStatus());
        assertEquals(0, AGConsent.getConsentType());
        assertEquals(List.of("onConsentInfoUpdate[]", "onConsentInfoUpdate[]"), NativeHost.calls);
    }

    @Test
    public void updateWithoutNetworkReportsError() {
        takeNetworkAway();
        // The SDK's error code and message are expected to reach onConsentInfoUpdateError
        // unchanged.
        AGConsent.requestConsentInfoUpdate(activity, false);
        assertEquals(List.of("onConsentInfoUpdateError[2, No network connection]"), NativeHost.calls);
    }

    @Test
    public void formAfterUpdateInEeaObtainsConsent() {
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], true);
        // The loaded form records consent at once and dismisses with a null error, which should
        // become an argument-less onFormDismissed and status 3.
        AGConsent.loadAndShowConsentForm(activity);
        assertEquals(List.of("onConsentInfoUpdate[]", "onFormDismissed[]"), NativeHost.calls);
        assertEquals(3, AGConsent.getConsentStatus());
    }

    @Test
    public void formNotAvailableOutsideEea() {
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], false);
        // Outside the EEA the form is not available, and the test expects onFormError code 1 with
        // that message rather than any form callback.
        AGConsent.loadAndShowConsentForm(activity);
        assertEquals(List.of("onConsentInfoUpdate[]", "onFormError[1, Consent form is not available]"), NativeHost.calls);
    }

    @Test
    public void formLoadFailureAndDismissalErrorReachOnFormErrorOnly() {
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], true);
        NativeHost.calls.clear();
        // With the network still up the form loads, but showing it on a finishing activity
        // dismisses it with error code 1.
        activity.finish();
        AGConsent.loadAndShowConsentForm(activity);
        takeNetworkAway();
        // Now the form load itself fails with code 2; both failures must reach onFormError and
        // never onFormDismissed.
        AGConsent.loadAndShowConsentForm(activity);
        assertEquals(List.of("onFormError[1, Activity is finishing]", "onFormError[2, No network connection]"), NativeHost.calls);
        // Consent was never recorded, so the status stays at 2 from the update.
        assertEquals(2, AGConsent.getConsentStatus());
    }

    @Test
    public void resetForgetsConsent() {
        AGConsent.requestConsentInfoUpdateDebug(activity, new String[0], true);
        AGConsent.loadAndShowConsentForm(activity);
        // Reset clears obtained consent as well, so the status drops from 3 to 0.
        AGConsent.resetConsentInfo();
        assertEquals(0, AGConsent.getConsentStatus());
    }
}
