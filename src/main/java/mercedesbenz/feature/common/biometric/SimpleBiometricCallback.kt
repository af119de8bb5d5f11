/*
 * Gives each of the six BiometricCryptoCallback methods an empty body, so a subclass that
 * overrides none of them quietly ignores errors, failures and blocks as well as results.
 */
package mercedesbenz.feature.common.biometric

import mercedesbenz.feature.common.biometric.auth.BiometricCryptoCallback

/**
 * A [BiometricCryptoCallback] that does nothing; callers override the calls they need.
 */
open class SimpleBiometricCallback : BiometricCryptoCallback {
    override fun onAuthenticationError(errString: String) = Unit
    override fun onAuthenticationSucceeded() = Unit
    override fun onAuthenticationFailed() = Unit
    override fun onAuthenticationBlocked(permanent: Boolean) = Unit
    override fun onEncryptionSucceeded(encryptedText: String) = Unit
    override fun onDecryptionSucceeded(decryptedText: String) = Unit
}
