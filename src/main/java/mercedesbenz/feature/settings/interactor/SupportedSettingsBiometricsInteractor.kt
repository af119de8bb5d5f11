/*
 * Handles turning biometric login on and off from settings and always reports biometrics as
 * supported. Activation stops early if biometrics are already on or a device precondition fails.
 * Otherwise the PIN is validated through the settings handler, and the callback gets
 * onPinValidationStarted followed by at most one onPinValidationFinished. A Success result carries
 * the PIN back, and biometricsRegistered passes it to the handler. disableBiometrics calls the
 * handler only while biometrics are on.
 */
package mercedesbenz.feature.settings.interactor

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationResult
import mercedesbenz.feature.common.biometric.BiometricPreconditionError
import mercedesbenz.feature.common.user.UserSettings
import mercedesbenz.feature.common.utils.biometricsPreconditionsError
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.settings.BiometricsSettingsHandler

class SupportedSettingsBiometricsInteractor(
    private val context: Context,
    private val userSettings: UserSettings,
    private val biometricsSettingsHandler: BiometricsSettingsHandler
) : SettingsBiometricsInteractor {

    override val biometricsSupported: Boolean = true

    override val biometricsEnabled
        get() = userSettings.pinBiometricsEnabled.get()

    override val preconditionsError: BiometricPreconditionError?
        get() = biometricsPreconditionsError(context)

    override suspend fun validatePinForBiometricsActivation(
        pin: String,
        callback: SettingsBiometricsInteractor.BiometricsCallback
    ) {
        // Checked before preconditions, so an already-active state wins even when device
        // preconditions would fail.
        if (biometricsEnabled) {
            callback.onAlreadyActivated()
            return
        }

        // Copied into a local because the getter re-evaluates device state on each access; the
        // same value is then both checked and passed to the callback.
        val preconditionsError = preconditionsError

        if (preconditionsError != null) {
            callback.onBiometricsPreconditionError(preconditionsError)
            return
        }

        validatePin(pin, callback)
    }

    override fun biometricsRegistered(pin: String) {
        biometricsSettingsHandler.biometricsEnabled(pin)
    }

    override suspend fun disableBiometrics() {
        // Already off: returns without calling the handler.
        if (!biometricsEnabled) {
            return
        }

        biometricsSettingsHandler.biometricsDisabled()
    }

    private suspend fun validatePin(pin: String, callback: SettingsBiometricsInteractor.BiometricsCallback) {
        callback.onPinValidationStarted()

        biometricsSettingsHandler
            .validatePinInput(pin)
            .onSuccess {
                // Any result other than OK, INVALID or LOCKED is only logged, so the callback sees
                // onPinValidationStarted with no matching onPinValidationFinished.
                when (it.validationResult) {
                    UserPinValidationResult.OK -> notifySuccess(callback, pin)
                    UserPinValidationResult.INVALID -> {
                        // A missing retry count is reported as 0; for example, null becomes
                        // InvalidPin(pin, 0).
                        val remainingRetries = it.remainingRetries ?: 0
                        notifyInvalidPin(callback, pin, remainingRetries)
                    }
                    UserPinValidationResult.LOCKED -> {
                        MBLoggerKit.e("User is blocked.")
                        notifyPinBlocked(callback)
                    }
                    else -> MBLoggerKit.e("Unknown error while validating pin.")
                }
            }
            .onFailure {
                // Request failures are logged and reported as UnknownError carrying the response
                // error.
                MBLoggerKit.re("Unknown error while validating pin.", it)
                notifyUnknownError(callback, it)
            }
    }

    private fun notifySuccess(callback: SettingsBiometricsInteractor.BiometricsCallback, pin: String) {
        callback.onPinValidationFinished(
            SettingsBiometricsInteractor.PinValidationResult.Success(pin)
        )
    }

    private fun notifyInvalidPin(
        callback: SettingsBiometricsInteractor.BiometricsCallback,
        pin: String,
        remainingRetries: Int
    ) {
        callback.onPinValidationFinished(
            SettingsBiometricsInteractor.PinValidationResult.InvalidPin(pin, remainingRetries)
        )
    }

    private fun notifyPinBlocked(callback: SettingsBiometricsInteractor.BiometricsCallback) {
        callback.onPinValidationFinished(
            SettingsBiometricsInteractor.PinValidationResult.PinBlocked
        )
    }

    private fun notifyUnknownError(
        callback: SettingsBiometricsInteractor.BiometricsCallback,
        error: ResponseError<out RequestError>
    ) {
        callback.onPinValidationFinished(
            SettingsBiometricsInteractor.PinValidationResult.UnknownError(error)
        )
    }
}
