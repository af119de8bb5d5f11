/*
 * Declares the contract the settings feature uses to query, enable and disable biometric login.
 * Activation goes through validatePinForBiometricsActivation, which reports its progress and
 * outcome through BiometricsCallback rather than by returning a value. biometricsRegistered takes
 * a plain PIN string.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.biometric.BiometricPreconditionError

interface SettingsBiometricsInteractor {

    val biometricsSupported: Boolean
    val biometricsEnabled: Boolean
    suspend fun disableBiometrics()
    suspend fun validatePinForBiometricsActivation(pin: String, callback: BiometricsCallback)
    fun biometricsRegistered(pin: String)
    /**
     * Nullable; its type is the same error that onBiometricsPreconditionError delivers.
     */
    val preconditionsError: BiometricPreconditionError?

    interface BiometricsCallback {
        fun onBiometricsPreconditionError(error: BiometricPreconditionError)
        fun onAlreadyActivated()
        fun onPinValidationStarted()
        fun onPinValidationFinished(result: PinValidationResult)
    }

    sealed class PinValidationResult {
        class Success(val pin: String) : PinValidationResult()
        object PinBlocked : PinValidationResult()
        class InvalidPin(val pin: String, val remainingRetries: Int) : PinValidationResult()
        /**
         * The error may be null, so a failure can be reported even without a response error.
         */
        class UnknownError(val error: ResponseError<out RequestError>?) : PinValidationResult()
    }
}
