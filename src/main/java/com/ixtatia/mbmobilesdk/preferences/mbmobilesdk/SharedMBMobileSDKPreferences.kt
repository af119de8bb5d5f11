/*
 * Gives apps that share a user id one common device id. On construction, if the stored id is
 * blank, initialize searches the preferences found for the settings name and shared user id. It
 * copies the id from the first one holding a non-blank id, or generates a fresh id if none does.
 */
package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences

import com.ixtatia.mbmobilesdk.preferences.PreferencesInitializable
import com.ixtatia.mbmobilesdk.utils.extensions.getMultiAppSharedPreferences
import com.ixtatia.mbmobilesdk.utils.preferencesForSharedUserId

/**
 * @suppress
 */
fun PreferencesInitializable.initialize(context: Context, sharedUserId: String, settingsName: String) {
    if (needsInitialization()) {
        // find returns the first match, so if several stores hold different ids, the order of this
        // list decides which one is copied.
        val initialPreferences = context.preferencesForSharedUserId(settingsName, sharedUserId).find { arePreferencesInitialized(it) }
        when (initialPreferences) {
            null -> onNoInitializedPreferencesFound()
            else -> copyFromPreferences(initialPreferences)
        }
    }
}

/**
 * MBMobileSDK preferences shared between the apps of one shared user id; the device id is taken
 * over from an app that already has one.
 */
internal class SharedMBMobileSDKPreferences(context: Context, sharedUserId: String) :
    BaseMBMobileSDKPreferences(), PreferencesInitializable {

    private companion object {
        private const val SHARED_PREFERENCES_NAME = "mb.mobile.sdk.settings.shared"
    }

    override val prefs: SharedPreferences =
        getMultiAppSharedPreferences(context, SHARED_PREFERENCES_NAME, sharedUserId)

    init {
        initialize(context, sharedUserId, SHARED_PREFERENCES_NAME)
    }

    /**
     * A blank stored value counts as missing, so an empty string also triggers the search.
     */
    override fun needsInitialization(): Boolean = deviceId.get().isBlank()

    override fun arePreferencesInitialized(preferences: SharedPreferences): Boolean =
        !preferences.getString(KEY_DEVICE_ID, null).isNullOrBlank()

    override fun copyFromPreferences(preferences: SharedPreferences) {
        // orEmpty only satisfies the type, since arePreferencesInitialized already required a
        // non-blank value here.
        deviceId.set(preferences.getString(KEY_DEVICE_ID, null).orEmpty())
    }

    override fun onNoInitializedPreferencesFound() {
        deviceId.set(generateDeviceId())
    }
}
