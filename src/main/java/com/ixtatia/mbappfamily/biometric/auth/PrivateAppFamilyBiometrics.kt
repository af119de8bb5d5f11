/*
 * Shows the system biometric prompt, limited to strong biometrics, and translates its results into
 * the caller's BiometricCryptoCallback. startBiometricAuthentication returns false without showing
 * anything when the device preconditions fail. It returns true once the prompt has been asked to
 * authenticate. Results then arrive later on the main thread through the activity-bound prompt.
 */
package com.ixtatia.mbappfamily.biometric.auth

import android.app.Application
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.auth.BiometricCryptoCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import mercedesbenz.feature.common.utils.biometricsPreconditionsFulfilled

/**
 * The biometric confirmation of an app that signs in on its own (native sign-in): the system's
 * biometric prompt (strong biometrics), its outcome told to the caller's callback. The web sign-in
 * and the shared (SSO) sign-in use the same prompt.
 */
open class PrivateAppFamilyBiometrics(
    private val application: Application
) : BiometricAuthenticator {

    override fun startBiometricAuthentication(
        activity: FragmentActivity,
        dialogConfig: BiometricDialogConfig,
        callback: BiometricCryptoCallback
    ): Boolean {
        // A false return lets the caller fall back at once, as BiometricPinProvider does by asking
        // for a typed PIN.
        if (!biometricsPreconditionsFulfilled(application)) return false
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Both lockout codes become a blocked result, with permanent set to true only
                    // for the permanent lockout. Every other code, including the user pressing the
                    // negative button, is passed on with the system's message.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> callback.onAuthenticationBlocked(false)
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> callback.onAuthenticationBlocked(true)
                        else -> callback.onAuthenticationError(errString.toString())
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                    callback.onAuthenticationSucceeded()

                // A single unrecognised attempt; the prompt stays open, so this is not a final
                // result.
                override fun onAuthenticationFailed() = callback.onAuthenticationFailed()
            }
        )
        // With only biometric authenticators allowed, the builder needs a negative button text,
        // and build throws if the title or that text is empty.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(dialogConfig.title)
                .setNegativeButtonText(dialogConfig.negativeButtonLabel)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()
        )
        return true
    }
}
