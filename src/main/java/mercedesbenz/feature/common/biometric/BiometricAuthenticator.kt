package mercedesbenz.feature.common.biometric

/**
 * The biometric sign-in of the app that the app family hands in (see MBFeatureCommon.biometrics).
 */
interface BiometricAuthenticator
