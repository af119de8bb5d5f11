/*
 * Connects vehicle-command PIN requests to the biometric PIN provider. Each call first hands the
 * provider the current context. It then either starts a request or routes a result to the matching
 * handler, and it returns the boolean the provider gave back from setCurrentContext.
 */
package com.ixtatia.mbappfamily.pin

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.biometric.BiometricPinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

class UserPinRequestProviderImpl(private val biometricPinProvider: BiometricPinProvider): UserPinRequestProvider {
    override fun showPinRequestDialog(context: Context, pinRequest: PinRequest): Boolean {
        // The flag comes from setting the context before the request is made, so it reflects the
        // state at the moment the context was set, not the state after requestPin.
        val isPinRequestingNow = biometricPinProvider.setCurrentContext(context)
        biometricPinProvider.requestPin(pinRequest)
        return isPinRequestingNow
    }

    override fun handlePinResult(context: Context, retryPinRequest: PinRequest, pinResult: PinRequestResult, attempts: Int, blockedTimeInSeconds: Long): Boolean {
        (context as? FragmentActivity)?.let {
            val isPinRequestingNow = biometricPinProvider.setCurrentContext(it)
            when (pinResult) {
                is PinRequestResult.Valid -> {
                    biometricPinProvider.handlePinAccepted(pinResult.pin)
                }
                is PinRequestResult.Error.Invalid -> {
                    // A null message is passed as an empty string, so the handlers always receive
                    // a non-null text.
                    biometricPinProvider.handlePinInvalid(pinResult.pin, pinResult.message.orEmpty())
                }
                is PinRequestResult.Error.Blocked -> {
                    biometricPinProvider.handlePinLocked(pinResult.pin, pinResult.message.orEmpty())
                }
                else -> {
                    return isPinRequestingNow
                }
            }
            return isPinRequestingNow
        }
            return false
        }
}
