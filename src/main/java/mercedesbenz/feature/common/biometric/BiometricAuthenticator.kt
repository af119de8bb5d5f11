package mercedesbenz.feature.common.biometric

import androidx.fragment.app.FragmentActivity
import mercedesbenz.feature.common.biometric.auth.BiometricCryptoCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig

/**
 * The biometric sign-in of the app that the app family hands in (see MBFeatureCommon.biometrics).
 */
interface BiometricAuthenticator {

    /**
     * Shows the biometric prompt of [dialogConfig] over [activity] and tells [callback] the outcome;
     * false when the prompt could not be started.
     */
    fun startBiometricAuthentication(
        activity: FragmentActivity,
        dialogConfig: BiometricDialogConfig,
        callback: BiometricCryptoCallback
    ): Boolean
}
