/*
 * Keeps an RSA key pair in the Android Keystore and a 256-bit AES key in encrypted shared
 * preferences, and combines them for key exchange and text encryption. Call init first so the RSA
 * pair exists, because most public methods check for its alias and return an empty result when it
 * is missing. The AES key is stored either by generateSharedSecretKey or by decodeSecretKey, which
 * unwraps a key that arrived RSA-encrypted. saveOrRetrieveSharedKey is the one read and write
 * point for that key, and every wrap, encrypt and decrypt method reads through it. Text is UTF-8
 * encoded, encrypted with AES-CBC under a random 16-byte IV, then sent as Base64 of the ciphertext
 * followed by the IV.
 */
package com.ixtatia.mycar.usfeature.routines.data.encrypt

import android.content.Context
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * The injected keyStore is used only for the alias check. Entries are read and written through the
 * separate instance that getKeyStore loads.
 */
class CryptoKmsHandlerImpl(
    private val context: Context,
    private val rsaKeyPairGenerator: RsaKeyPairGenerator = RsaKeyPairGenerator(),
    private val keyStore: KeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_NAME),
) : CryptoKmsHandler {

    /**
     * Generates the pair only when the alias is absent, so repeated calls keep the existing pair.
     * If generation fails, the error is logged and isKeystoreAvailable stays false.
     */
    override fun init() {
        if (!isKeystoreAvailable()) {
            createRSAKeys()
        }
    }

    /**
     * Returns true on success, or false after logging any exception.
     */
    private fun createRSAKeys(): Boolean {
        return try {
            rsaKeyPairGenerator.generate()
            true
        } catch (e: java.lang.Exception) {
            MyStarLogger.e("createRSAKeys failed: ${e.localizedMessage}")
            false
        }
    }

    override fun isKeystoreAvailable(): Boolean {
        // The AndroidKeyStore instance must be loaded (here with no input) before containsAlias
        // can be queried.
        keyStore.load(null)
        return keyStore.containsAlias(KEY_ALIAS_NAME)
    }

    /**
     * Returns a freshly loaded keystore only when the RSA alias exists, otherwise null.
     */
    private fun getKeyStore(): KeyStore? {
        return if (isKeystoreAvailable()) {
            KeyStore.getInstance(KEYSTORE_PROVIDER_NAME).apply {
                load(null)
            }
        } else {
            null
        }
    }

    /**
     * Builds PEM text from the X.509 encoding of the public key. For the 4096-bit key this is 550
     * bytes, which gives 736 Base64 characters, split into 11 lines of 64 and one line of 32.
     */
    override fun getPublicKeyPem(): String {
        if (!isKeystoreAvailable()) return ""
        val encodedKey = (getKeyStore()?.getEntry(KEY_ALIAS_NAME, null) as KeyStore.PrivateKeyEntry).certificate.publicKey.encoded ?: return ""
        val publicKeyString = java.util.Base64.getEncoder().encodeToString(encodedKey)
        // The prefix is the header plus a newline, the separator is a newline, and the postfix is
        // a newline plus the footer.
        return publicKeyString.chunked(64).joinToString("\n", BEGIN_PUBLIC_KEY + "\n", "\n$END_PUBLIC_KEY")
    }

    /**
     * Takes both halves from the same alias entry; the public key comes from the entry's
     * certificate.
     */
    private fun getKeysPair(): Pair<PrivateKey, PublicKey> {
        val privateKey = (getKeyStore()?.getEntry(KEY_ALIAS_NAME, null) as KeyStore.PrivateKeyEntry).privateKey
        val publicKey = (getKeyStore()?.getEntry(KEY_ALIAS_NAME, null) as KeyStore.PrivateKeyEntry).certificate.publicKey
        return Pair(privateKey, publicKey)
    }

    /**
     * Generates a 256-bit AES key and stores it twice: in the keystore under the secret alias, and
     * Base64-encoded in encrypted preferences. Other methods read only the preferences copy. Any
     * failure is logged and yields null.
     */
    override fun generateSharedSecretKey(): SecretKey? {
        return try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(256)
            val aesKey = keyGenerator.generateKey()
            val keyStoreEntry = KeyStore.SecretKeyEntry(aesKey)

            // Restricts the imported entry to CBC mode with PKCS7 padding, the same transformation
            // that encryptSkill and decryptSkill use.
            val keySpec = KeyProtection.Builder(
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()

            getKeyStore()?.setEntry(KEY_ALIAS_SECRET, keyStoreEntry, keySpec)
            saveOrRetrieveSharedKey(aesKey)
            aesKey
        } catch (e: java.lang.Exception) {
            MyStarLogger.e("generateSharedSecretKey failed to generate shared secret key: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Works two ways. With no argument it reads the stored key, or returns null if none is saved.
     * With a key it overwrites the stored value and returns that same key. The master key and
     * preferences are rebuilt on each call.
     */
    private fun saveOrRetrieveSharedKey(secretKey: SecretKey? = null): SecretKey? {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val sharedPreferences = EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFERENCES,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

        return if (secretKey == null) {
            val encodedKey = sharedPreferences.getString(KEY_STORE, null)
            encodedKey?.let {
                // The DEFAULT encoding used when saving adds a trailing newline, for example 32
                // key bytes become 44 characters plus a newline; DEFAULT decoding accepts that
                // newline.
                val decodedKey = Base64.decode(it, Base64.DEFAULT)
                SecretKeySpec(decodedKey, "AES")
            }
        } else {
            val encodedKey = Base64.encodeToString(secretKey.encoded, Base64.DEFAULT)
            sharedPreferences.edit {
                putString(KEY_STORE, encodedKey)
            }
            secretKey
        }
    }

    /**
     * Wraps the stored AES key with this device's own RSA public key. Returns "" when either the
     * alias or the stored key is missing.
     */
    override fun encryptSecretWithPublicKey(): String {
        if (!isKeystoreAvailable()) return ""
        val sharedSecretKey = saveOrRetrieveSharedKey()
        val publicKey = getKeysPair().second

        return if (sharedSecretKey != null && publicKey != null) {
            val sharedSecretKeyBytes = sharedSecretKey.encoded
            encrypt(sharedSecretKeyBytes, publicKey)
        } else {
            ""
        }
    }

    /**
     * Takes another party's RSA public key as PEM or bare Base64, removes the headers and all
     * whitespace, parses it as X.509, and wraps the stored AES key with it. Parse and encryption
     * errors are logged and return "".
     */
    override fun encryptSecretWithSecondPublicKey(publicKeyString: String): String {
        val sharedSecretKey = saveOrRetrieveSharedKey()
        return if (sharedSecretKey != null) {
            val publicKeyStringWithoutHeaders = publicKeyString.replace(BEGIN_PUBLIC_KEY, "")
                .replace(END_PUBLIC_KEY, "")
            val cleanPublicKeyString = publicKeyStringWithoutHeaders.replace(Regex("\\s+"), "").trim()

            try {
                val publicKeyBytes = Base64.decode(cleanPublicKeyString, Base64.DEFAULT)
                val keySpec = X509EncodedKeySpec(publicKeyBytes)
                val factory = KeyFactory.getInstance("RSA")
                val publicKey = factory.generatePublic(keySpec)

                val sharedSecretKeyBytes = sharedSecretKey.encoded
                encrypt(sharedSecretKeyBytes, publicKey)
            } catch (e: Exception) {
                MyStarLogger.e("Encryption Failed to encrypt with public key $e")
                ""
            }
        } else {
            ""
        }
    }

    /**
     * RSA-OAEP with SHA-1 and MGF1-SHA-1, with parameters that must match decrypt. For a 4096-bit
     * key the input can be at most 512 - 2*20 - 2 = 470 bytes, so a 32-byte AES key fits. The
     * 512-byte output becomes 684 Base64 characters, wrapped by DEFAULT into lines.
     */
    override fun encrypt(bytesToEncrypt: ByteArray, publicKey: PublicKey): String {
        if (!isKeystoreAvailable()) return ""

        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        val oaepParams = OAEPParameterSpec(
            "SHA-1",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT,
        )

        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)

        return Base64.encodeToString(
            cipher.doFinal(bytesToEncrypt),
            Base64.DEFAULT,
        )
    }

    /**
     * Unwraps an AES key that was encrypted with this device's public key, replaces any stored
     * shared key with it, and returns it.
     */
    override fun decodeSecretKey(encryptedSecretKeyString: String): SecretKey {
        val decryptedKey = decrypt(encryptedSecretKeyString)
        val secretKey = SecretKeySpec(decryptedKey, "AES")
        saveOrRetrieveSharedKey(secretKey)
        return secretKey
    }

    /**
     * Logs and returns an empty array when the alias is missing. Otherwise it decrypts with the
     * keystore private key using the same OAEP parameters as encrypt.
     */
    override fun decrypt(encryptedText: String): ByteArray {
        if (!isKeystoreAvailable()) {
            MyStarLogger.e("isKeystoreAvailable isn't available")
            return byteArrayOf()
        }

        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        val oaepParams = OAEPParameterSpec(
            "SHA-1",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT,
        )

        cipher.init(Cipher.DECRYPT_MODE, getKeysPair().first, oaepParams)
        return cipher.doFinal(
            Base64.decode(encryptedText, Base64.DEFAULT),
        )
    }

    /**
     * Expects Base64 of the ciphertext followed by a 16-byte IV, the layout encryptSkill produces.
     * For example, 48 decoded bytes split into 32 bytes of ciphertext and an IV at bytes 32 to 47.
     * A wrong key or bad padding throws from doFinal.
     */
    override fun decryptSkill(encryptedText: String): String {
        if (!isKeystoreAvailable()) return ""
        val sharedSecretKey = saveOrRetrieveSharedKey()

        val decoded = Base64.decode(encryptedText, Base64.DEFAULT)

        // At least 17 bytes are required, because 16 or fewer would leave no ciphertext after the
        // IV.
        if (decoded.size <= 16) {
            throw IllegalArgumentException("Combined bytes length too short to contain IV + ciphertext")
        }

        // The IV is read from the tail of the data, not the head.
        val iv = decoded.copyOfRange(decoded.size - 16, decoded.size)
        val cipherText = decoded.copyOfRange(0, decoded.size - 16)

        val cipher = Cipher.getInstance(CIPHER_DECRYPTING_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, sharedSecretKey, IvParameterSpec(iv))
        val plainBytes = cipher.doFinal(cipherText)

        return String(plainBytes, Charsets.UTF_8)
    }

    /**
     * Encrypts with a fresh IV on every call and appends the IV after the ciphertext. For example
     * "{}" is 2 bytes, which pads to 16 bytes of ciphertext plus the 16-byte IV, giving 32 bytes
     * and 44 Base64 characters.
     */
    override fun encryptSkill(jsonText: String): String {
        if (!isKeystoreAvailable()) return ""
        val sharedSecretKey = saveOrRetrieveSharedKey()
        val iv = generateRandomIv()
        val ivSpec = IvParameterSpec(iv)

        val cipher = Cipher.getInstance(CIPHER_DECRYPTING_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, sharedSecretKey, ivSpec)
        val encryptedBytes = cipher.doFinal(jsonText.toByteArray(Charsets.UTF_8))

        val combined = encryptedBytes + iv

        return Base64.encodeToString(combined, base64Flag)
    }

    /**
     * 16 bytes matches the AES block size that a CBC IV must have.
     */
    fun generateRandomIv(): ByteArray {
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        return iv
    }

    val base64Flag: Int
        get() = Base64.NO_WRAP

    companion object {
        private const val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"
        /**
         * Must equal the alias in RsaKeyPairGenerator, because that class creates the pair this
         * one looks up.
         */
        private const val KEY_ALIAS_NAME = "MyAIRoutinesAlias"
        private const val KEY_ALIAS_SECRET = "MyAIRoutinesAliasSecret"
        private const val BEGIN_PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----"
        private const val END_PUBLIC_KEY = "-----END PUBLIC KEY-----"
        private const val CIPHER_ALGORITHM = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
        /**
         * Used for both encryption and decryption of text.
         */
        private const val CIPHER_DECRYPTING_ALGORITHM = "AES/CBC/PKCS7Padding"
        private const val ENCRYPTED_PREFERENCES = "EncryptedPrefs"
        /**
         * This is a preference key for the stored AES key, not a keystore name.
         */
        private const val KEY_STORE = "secret_key"
    }
}
