/*
 * Reads the device's ANDROID_ID from the system secure settings through the given ContentResolver,
 * for callers that depend only on DeviceSettingsProvider.
 */
package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.content.ContentResolver
import android.provider.Settings

class DeviceSettingsProviderImpl(private val contentResolver: ContentResolver) : DeviceSettingsProvider {

    /**
     * Returns the ANDROID_ID value of the device.
     */
    override fun getDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}
