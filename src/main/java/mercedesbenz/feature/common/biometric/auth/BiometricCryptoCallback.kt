package mercedesbenz.feature.common.biometric.auth

/**
 * Callback methods for biometric authentication and encryption/decryption.
 */
interface BiometricCryptoCallback {
    /**
     * Called when an authentication error has been encountered.
     *
     * @param errString Error message
     */
    fun onAuthenticationError(errString: String)

    /**
     * Called when a biometric is recognized.
     */
    fun onAuthenticationSucceeded()

    /**
     * Called when a biometric is valid but not recognized.
     */
    fun onAuthenticationFailed()

    /**
     * Called when authentication has been blocked.
     */
    fun onAuthenticationBlocked(permanent: Boolean)

    /**
     * Called when the encryption process is completed.
     *
     * @param encryptedText A [String] object containing the encrypted credential.
     */
    fun onEncryptionSucceeded(encryptedText: String)

    /**
     * Called when the decryption process is completed.
     *
     * @param decryptedText A [String] object containing a decrypted credential.
     */
    fun onDecryptionSucceeded(decryptedText: String)
}
