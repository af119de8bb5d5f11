package com.ixtatia.mbappfamily.biometric

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinCommandVehicleApiStatusCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.SimpleBiometricCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.user.UserSettings

/**
 * The PIN provider that the app family hands the SDK: with biometrics enabled and a PIN cached, a
 * biometric confirmation sends the cached PIN; otherwise, or when the confirmation fails, the
 * request goes to [pinProvider] (the PIN popup). An accepted PIN is cached while biometrics are
 * enabled; a refused or locked PIN leaves the cache.
 */
class BiometricPinProvider(
    private val biometrics: BiometricAuthenticator,
    private val pinCache: PinCache,
    private val userSettings: UserSettings,
    private val pinProvider: BasePinProvider,
    mbActivityLifecycleCallbacks: MBActivityLifecycleCallbacks,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : BasePinProvider(pinProvider, mbActivityLifecycleCallbacks), PinCommandVehicleApiStatusCallback {

    private var currentContext: WeakReference<Context>? = null

    /**
     * Remembers the screen that asks for the PIN; true when a PIN request is already running.
     */
    fun setCurrentContext(context: Context): Boolean {
        currentContext = WeakReference(context)
        return pinRequest != null || pinProvider.pinRequest != null
    }

    override fun isEligibleForPinRequests(): Boolean =
        userSettings.pinBiometricsEnabled.get() && pinCache.pin.isNotEmpty()

    override fun doRequestPin(pinRequest: PinRequest) {
        val activity = currentContext?.get() as? FragmentActivity ?: withCurrentActivity { it }
        val started = activity != null && biometrics.startBiometricAuthentication(
            activity,
            BiometricDialogConfig(
                title = activity.getString(R.string.biometrics_id_prompt_title),
                negativeButtonLabel = activity.getString(R.string.general_cancel)
            ),
            object : SimpleBiometricCallback() {
                override fun onAuthenticationSucceeded() {
                    scope.launch { submitPin(this@BiometricPinProvider, pinCache.pin) }
                }

                override fun onAuthenticationError(errString: String) = askPinProvider(pinRequest)

                override fun onAuthenticationBlocked(permanent: Boolean) = askPinProvider(pinRequest)
            }
        )
        if (!started) askPinProvider(pinRequest)
    }

    private fun askPinProvider(pinRequest: PinRequest) {
        this.pinRequest = null
        pinProvider.requestPin(pinRequest)
    }

    override fun handlePinAccepted(pin: String): Boolean {
        if (userSettings.pinBiometricsEnabled.get()) pinCache.pin = pin
        if (pinRequest != null) {
            pinRequest = null
            return true
        }
        return pinProvider.handlePinAccepted(pin)
    }

    override fun handlePinInvalid(pin: String, message: String): Boolean {
        val request = pinRequest ?: return pinProvider.handlePinInvalid(pin, message)
        // The cached PIN is outdated: it is dropped and the user types the PIN.
        pinCache.clear()
        askPinProvider(request)
        return true
    }

    override fun handlePinLocked(pin: String, message: String): Boolean {
        pinCache.clear()
        pinRequest = null
        return pinProvider.handlePinLocked(pin, message)
    }

    override fun onPinAccepted(commandStatus: CommandVehicleApiStatus?, pin: String) {
        handlePinAccepted(pin)
    }

    override fun onPinInvalid(commandStatus: CommandVehicleApiStatus, pin: String, message: String) {
        handlePinInvalid(pin, message)
    }

    override fun onPinLocked(commandStatus: CommandVehicleApiStatus, pin: String, message: String) {
        handlePinLocked(pin, message)
    }
}
