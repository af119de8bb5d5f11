package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.app.Activity

/**
 * Interface for managing Android Digital Key Framework functionality
 */
interface DigitalKeyFrameworkManager {

    /**
     * Checks if phone supports Digital key framework
     */
    suspend fun isPhoneSupported(): Boolean

    /**
     * Checks whether ultra-wideband is supported. The state interactor treats false as an
     * unsupported phone and returns NotSupportedPhone.
     */
    suspend fun supportsUWB(): Boolean

    /**
     * Checks if the OEM is supported on the given device
     */
    suspend fun isOEMSupported(): Boolean

    /**
     * Gets wireless network capabilities on android device
     */
    @SuppressWarnings("WrongConstant")
    suspend fun getWirelessCapabilities(): List<Int>

    /**
     * Gets digital key paired to specific android phone
     */
    suspend fun getKeys(): List<String>

    /**
     * Activates the android key with the given pairing password
     */
    suspend fun activateAndroidKey(activity: Activity, pairingPassword: String)

    /**
     * Opens the native wallet for the given key
     */
    fun openNativeWallet(activity: Activity, keyId: String)

    /**
     * Returns true if framework calls are possible. Otherwise returns false
     */
    suspend fun isPossible(): Boolean
}
