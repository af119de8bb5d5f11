package mercedesbenz.feature.common.biometric

/**
 * Why biometrics cannot be used on this device.
 */
enum class BiometricPreconditionError {
    NO_PERMISSION,
    NO_BIOMETRIC_SENSOR,
    LOCK_SCREEN_NOT_SECURED,
    BIOMETRIC_NOT_CONFIGURED,
    BIOMETRIC_STATUS_UNKNOWN
}
