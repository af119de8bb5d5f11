package mercedesbenz.feature.settings.utils

import android.content.Context
import mercedesbenz.feature.common.biometric.BiometricPreconditionError
import mercedesbenz.feature.common.utils.authenticateViaBiometricManager

/** Whether the device has a biometric sensor, enrolled or not. */
internal fun biometricSensorAvailable(context: Context): Boolean =
    authenticateViaBiometricManager(context) != BiometricPreconditionError.NO_BIOMETRIC_SENSOR
