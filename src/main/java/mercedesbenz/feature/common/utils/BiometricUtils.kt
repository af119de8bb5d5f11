/*
 * Checks in a fixed order whether biometric authentication can be used. The order is: the
 * USE_BIOMETRIC permission, the keyguard service, a secured lock screen, then BiometricManager for
 * strong biometrics. The first failure is returned as a BiometricPreconditionError, and null means
 * every check passed. It also reads and clears the stored flag for whether the biometrics prompt
 * was shown.
 */
package mercedesbenz.feature.common.utils

import android.Manifest
import android.app.KeyguardManager
import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.biometric.BiometricPreconditionError
import mercedesbenz.feature.common.biometric.BiometricPreconditionError.BIOMETRIC_NOT_CONFIGURED
import mercedesbenz.feature.common.biometric.BiometricPreconditionError.BIOMETRIC_STATUS_UNKNOWN
import mercedesbenz.feature.common.biometric.BiometricPreconditionError.LOCK_SCREEN_NOT_SECURED
import mercedesbenz.feature.common.biometric.BiometricPreconditionError.NO_BIOMETRIC_SENSOR
import mercedesbenz.feature.common.biometric.BiometricPreconditionError.NO_PERMISSION
import mercedesbenz.feature.common.utils.extensions.hasPermission

fun biometricsPreconditionsError(context: Context): BiometricPreconditionError? {
    // The permission check comes first, so a missing permission wins over every device state.
    if (!context.hasPermission(Manifest.permission.USE_BIOMETRIC)) return NO_PERMISSION
    val manager = keyguardManager(context)
    val error = when {
        // A missing keyguard service is reported as NO_BIOMETRIC_SENSOR, the same error as missing
        // hardware.
        manager == null -> NO_BIOMETRIC_SENSOR
        !manager.isKeyguardSecure -> LOCK_SCREEN_NOT_SECURED
        else -> null
    }
    // BiometricManager is consulted only when the keyguard checks found no error.
    return error ?: authenticateViaBiometricManager(context)
}

fun authenticateViaBiometricManager(context: Context): BiometricPreconditionError? {
    val biometricManager = BiometricManager.from(context)

    // Only BIOMETRIC_STRONG is queried. Any result other than success, no hardware or none
    // enrolled maps to BIOMETRIC_STATUS_UNKNOWN.
    when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
        BiometricManager.BIOMETRIC_SUCCESS -> return null
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> return NO_BIOMETRIC_SENSOR
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> return BIOMETRIC_NOT_CONFIGURED
        else -> return BIOMETRIC_STATUS_UNKNOWN
    }
}

fun biometricsPreconditionsFulfilled(context: Context) = biometricsPreconditionsError(context) == null

/**
 * Reads the stored preference. Nothing in these functions sets it to true;
 * resetBiometricsPromptShown only sets it back to false.
 */
fun biometricsPromptShown() = MBFeatureCommon.userSettings.promptedForBiometrics.get()

fun resetBiometricsPromptShown() {
    MBFeatureCommon.userSettings.promptedForBiometrics.set(false)
}

/**
 * The safe cast yields null when the service is absent or of another type.
 */
private fun keyguardManager(context: Context) = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
