package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Application specific MBMobileSDK private preferences for web SDK components.
 *
 * @param context The Android [Context] to access preferences.
 */
internal class PrivateWebMBMobileSDKPreferences(context: Context) : BaseMBMobileSDKPreferences() {

    private companion object {
        private const val PRIVATE_PREFERENCES_NAME = "mb.mobile.sdk.settings.private.web"
    }

    override val prefs: SharedPreferences = context.getSharedPreferences(PRIVATE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Runs after prefs is assigned, since initializers run in declaration order. A blank ID,
     * including whitespace only, is replaced; a non-blank one is never overwritten here.
     */
    init {
        // Generate a device ID synchronously if none has been stored yet.
        if (deviceId.get().isBlank()) {
            deviceId.set(generateDeviceId())
        }
    }
}
