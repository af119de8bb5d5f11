/*
 * Stores the SDK preferences in an app-private file and gives the installation a device id on
 * first construction.
 */
package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Application specific MBMobileSDK private preferences.
 */
internal class PrivateMBMobileSDKPreferences(context: Context) : BaseMBMobileSDKPreferences() {

    private companion object {
        private const val PRIVATE_PREFERENCES_NAME = "mb.mobile.sdk.settings.private"
    }

    /**
     * Declared before init, so prefs is set when init reads deviceId.
     */
    override val prefs: SharedPreferences = context.getSharedPreferences(PRIVATE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Blank includes the empty default, so an id is written once and kept afterwards.
     */
    init {
        if (deviceId.get().isBlank()) {
            deviceId.set(generateDeviceId())
        }
    }
}
