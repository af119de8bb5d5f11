/*
 * Keeps one RSA key pair under a fixed alias in the Android Keystore, creates it on demand,
 * exports its public key as PEM and uses its private key for RSA-OAEP decryption of Base64
 * messages. AES-GCM decryption is separate: it takes raw key bytes plus either one packed byte
 * array or the IV, tag and ciphertext given apart. Every decrypt method logs a failure and returns
 * an empty array instead of throwing. Key lookups depend on the store being loaded in init first.
 */
package com.ixtatia.mycar.leafpage.urbanguard.crypto

import android.annotation.SuppressLint
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * RSA key handling and RSA/AES decryption of sensitive information in
 * Urban Guard.
 **/
class UrbanGuardCryptoManager {

    /**
     * An AndroidKeyStore instance rejects alias queries until load is called, so the init block
     * must run before any other member touches this.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)

    companion object {
        private const val KEY_ALIAS = "UrbanGuardKeyAlias"
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
        private const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
        private const val BEGIN_PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----\n"
        private const val END_PUBLIC_KEY = "\n-----END PUBLIC KEY-----"
        private const val KEY_LENGTH = 2048
        private const val KEY_MD_NAME = "SHA-1"
        private const val KEY_MGF_NAME = "MGF1"
        private val TAG = "UrbanGuardCryptoManager"
        private const val TAG_LENGTH = 128
    }

    init {
        // The Android Keystore takes no stream or password, hence null.
        keyStore.load(null)
    }

    fun createRSAKeyPair(): Boolean {

        // An existing pair is reused, so repeated calls never replace the key that a remote side
        // may already hold.
        if (keyPairExists()) return true

        try {

            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                keyStore.provider
            )

            // The key may only decrypt, and it accepts OAEP or PKCS#1 padding with a SHA-1 digest,
            // matching the cipher set up in doRSADecrypt.
            val parameterSpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_DECRYPT
            ).run {
                setKeySize(KEY_LENGTH)
                setDigests(KEY_MD_NAME)
                setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_RSA_OAEP,
                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
                )
                build()
            }

            keyPairGenerator.initialize(parameterSpec)

            // The returned pair is discarded because generation stores it under KEY_ALIAS, where
            // getRSAKeyPair reads it back.
            keyPairGenerator.generateKeyPair()
            MyStarLogger.d("UG Key Generated Successfully", TAG)

        } catch (ex: Exception) {
            MyStarLogger.e("UG Key Generation Error: $ex", TAG, ex)
            return false
        }

        return true
    }

    fun keyPairExists() = keyStore.containsAlias(KEY_ALIAS)

    fun getRSAKeyPair(): Pair<PrivateKey, PublicKey> {

        // Both casts fail if the alias is missing, so callers check keyPairExists first.
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
        val publicKey = (keyStore.getEntry(KEY_ALIAS, null) as PrivateKeyEntry).certificate.publicKey

        return Pair(privateKey, publicKey)
    }

    @SuppressLint("GetInstance")
    fun doRSADecrypt(message: String): ByteArray {

        // With no key the result is an empty array, the same as for a failed decryption.
        if (!keyPairExists()) return ByteArray(0)

        try {

            val encryptedBytes = decodeMessage(message)

            val privateKey = getRSAKeyPair().first

            val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
            // OAEP is set explicitly with SHA-1 for both the main digest and MGF1, so it matches
            // the transformation and the key's permitted digest.
            cipher.init(
                Cipher.DECRYPT_MODE,
                privateKey,
                OAEPParameterSpec(
                    KEY_MD_NAME,
                    KEY_MGF_NAME,
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
            )

            return cipher.doFinal(encryptedBytes)

        } catch (ex: Exception) {
            MyStarLogger.e("RSA Decrypt Error: $ex", TAG, ex)
        }

        return ByteArray(0)
    }

    fun doAESDecrypt(aesKey: ByteArray, encryptedBytes: ByteArray): ByteArray {

        try {

            // Packed layout is a 16-byte IV, then a 16-byte tag, then ciphertext; a 100-byte input
            // gives 68 ciphertext bytes, and input under 32 bytes throws here and yields an empty
            // array.
            val iv = encryptedBytes.copyOfRange(0, 16)
            val tag = encryptedBytes.copyOfRange(16, 32)
            val encryptedImage = encryptedBytes.copyOfRange(32, encryptedBytes.size)

            return doAESDecrypt(aesKey, iv, tag, encryptedImage)

        } catch (ex: Exception) {
            MyStarLogger.e("AES Decrypt Error: $ex", TAG, ex)
        }

        return ByteArray(0)
    }

    fun doAESDecrypt(
        aesKey: ByteArray,
        iv: ByteArray,
        tag: ByteArray,
        encryptedImage: ByteArray
    ): ByteArray {

        try {

            val cipher = Cipher.getInstance(AES_TRANSFORMATION)
            // The key length picks AES-128, 192 or 256; any other length fails in init and is
            // caught.
            val secretKey = SecretKeySpec(aesKey, KeyProperties.KEY_ALGORITHM_AES)
            val gcmSpec = GCMParameterSpec(TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)

            // Java's GCM expects the tag after the ciphertext, so the parts are rejoined in that
            // order; a 128-bit TAG_LENGTH equals the 16-byte tag.
            return cipher.doFinal(encryptedImage + tag)

        } catch (ex: Exception) {
            MyStarLogger.e("AES Decrypt Error: $ex", TAG, ex)
        }

        return ByteArray(0)
    }

    private fun decodeMessage(encodedMessage: String): ByteArray {
        return Base64.decode(encodedMessage, Base64.DEFAULT)
    }

    @VisibleForTesting
    @Throws(KeyStoreException::class)
    fun removeRSAKeyPair() {
        keyStore.deleteEntry(KEY_ALIAS)
    }

    @VisibleForTesting
    fun getRSAPublicKeyPem(): String {

        if (keyPairExists()) {

            val publicKey = getRSAKeyPair().second.encoded
            // The encoded key is X.509 SubjectPublicKeyInfo, written as one unwrapped Base64 line
            // between the header and footer.
            val publicKeyString = Base64.encodeToString(publicKey, Base64.NO_WRAP)

            return BEGIN_PUBLIC_KEY + publicKeyString + END_PUBLIC_KEY
        }

        return ""
    }

    @VisibleForTesting
    fun isKeyMatching(externalKey: String): Boolean {

        val localKey = getRSAPublicKeyPem()
        // This is an exact string comparison, so a PEM with other line wrapping or header spacing
        // counts as different.
        return externalKey == localKey
    }
}
