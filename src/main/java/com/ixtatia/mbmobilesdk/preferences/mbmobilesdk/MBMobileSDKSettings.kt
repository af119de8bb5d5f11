/*
 * Exposes the SDK device id as a readable and writable preference.
 */
package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import com.ixtatia.mbmobilesdk.preferences.Preference

/**
 * The SDK's own settings.
 */
interface MBMobileSDKSettings {
    val mobileSdkDeviceId: Preference<String>
}
