/*
 * Plain stand-in for the Adjust SDK (attribution and ad measurement; not served): it keeps the
 * configuration and the enabled flag the app sets and sends nothing. There is no ad id.
 */
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return config != null && enabled;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    /** A deep link that opened the app, for attribution: nothing is sent. */
    public static void appWillOpenUrl(Uri url, Context context) {
    }

    public static String getAdid() {
        return null;
    }

    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
        listener.onGoogleAdIdRead(null);
    }
}
