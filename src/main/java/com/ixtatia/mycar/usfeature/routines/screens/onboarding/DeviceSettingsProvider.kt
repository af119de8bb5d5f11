package com.ixtatia.mycar.usfeature.routines.screens.onboarding

/**
 * This interface provide access to values defined in the local device context.
 */
interface DeviceSettingsProvider {

    /**
     * Returns an identifier of the local device as a plain string.
     */
    fun getDeviceId(): String
}
