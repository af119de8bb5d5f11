/*
 * Holds the device id preference over the prefs a subclass supplies; subclasses fill it with a
 * random UUID from generateDeviceId.
 */
package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.utils.extensions.stringPreference
import java.util.UUID

/**
 * The SDK preferences held in [prefs]: the device id of this installation.
 */
abstract class BaseMBMobileSDKPreferences {

    abstract val prefs: SharedPreferences

    /**
     * Lazy, because prefs belongs to a subclass and is not yet set while this base constructor
     * runs.
     */
    val deviceId: Preference<String> by lazy { prefs.stringPreference(KEY_DEVICE_ID, "") }

    protected fun generateDeviceId(): String = UUID.randomUUID().toString()

    protected companion object {
        const val KEY_DEVICE_ID = "mb.mobile.sdk.device.id"
    }
}
