/*
 * Picks the preferences store that backs the SDK settings from the auth strategy and exposes that
 * store's device ID preference. Both SSO strategies use one store built with sharedUserId, and
 * each private strategy gets its own store.
 */
package com.ixtatia.mbmobilesdk.preferences

import android.content.Context
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.BaseMBMobileSDKPreferences
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.MBMobileSDKSettings
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.PrivateMBMobileSDKPreferences
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.PrivateWebMBMobileSDKPreferences
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.SharedMBMobileSDKPreferences

class PreferencesProxy(
    context: Context,
    authStrategy: InternalAuthStrategy,
    sharedUserId: String,
) : MBMobileSDKSettings {

    /**
     * The when is exhaustive over the enum with no else branch, so a new strategy value fails to
     * compile until it is mapped here.
     */
    private val mobileSdkPreferences: BaseMBMobileSDKPreferences by lazy {
        when (authStrategy) {
            InternalAuthStrategy.PRIVATE_WEB -> PrivateWebMBMobileSDKPreferences(context)
            InternalAuthStrategy.PRIVATE_NATIVE -> PrivateMBMobileSDKPreferences(context)
            InternalAuthStrategy.SSO_NATIVE,
            InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> SharedMBMobileSDKPreferences(context, sharedUserId)
        }
    }

    /**
     * This initializer runs during construction, so it reads the lazy store at once and the store
     * is never built later than the constructor.
     */
    override val mobileSdkDeviceId: Preference<String> = mobileSdkPreferences.deviceId
}
