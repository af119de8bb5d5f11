package com.ixtatia.mbappfamily.pin.interactor

import mercedesbenz.feature.common.user.UserSettings
import mercedesbenz.feature.settings.BiometricsSettingsHandler

/**
 * Enabling biometrics keeps the PIN for the biometric confirmation; a PIN that was set or changed
 * replaces the kept one only while biometrics are enabled.
 */
class UserPinBiometricsInteractorImpl(
    private val biometricsSettingsHandler: BiometricsSettingsHandler,
    private val userSettings: UserSettings
) : UserPinBiometricsInteractor {

    override suspend fun enableBiometrics(pin: String) {
        biometricsSettingsHandler.biometricsEnabled(pin)
    }

    override suspend fun storePinForBiometrics(pin: String) {
        if (userSettings.pinBiometricsEnabled.get()) {
            biometricsSettingsHandler.biometricsEnabled(pin)
        }
    }
}
