package mercedesbenz.feature.settings.interactor

import mercedesbenz.feature.common.biometric.BiometricPreconditionError

/** Used where the device or the app has no biometrics: the settings menu shows no biometrics switch. */
class UnsupportedSettingsBiometricsInteractor : SettingsBiometricsInteractor {

    override val biometricsSupported: Boolean = false

    override val biometricsEnabled: Boolean = false

    override val preconditionsError: BiometricPreconditionError? = BiometricPreconditionError.NO_BIOMETRIC_SENSOR

    override suspend fun disableBiometrics() = Unit

    override suspend fun validatePinForBiometricsActivation(
        pin: String,
        callback: SettingsBiometricsInteractor.BiometricsCallback
    ) {
        callback.onBiometricsPreconditionError(BiometricPreconditionError.NO_BIOMETRIC_SENSOR)
    }

    override fun biometricsRegistered(pin: String) = Unit
}
