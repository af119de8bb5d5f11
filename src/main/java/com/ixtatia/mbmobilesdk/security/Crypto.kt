/*
 * Wraps a JCA Cipher with keys from the Android keystore. Each alias names one AES-256 GCM key,
 * looked up or generated on every call through getOrCreateKey. encrypt and decrypt must use the
 * same alias. decrypt expects exactly the layout encrypt produces: a 12-byte IV followed by the
 * cipher text with its 128-bit tag.
 */
package com.ixtatia.mbmobilesdk.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts data with an AES/GCM key that the Android keystore holds under the given alias; the key
 * is created on first use. The output is the IV followed by the cipher text.
 */
class Crypto {

    fun encrypt(alias: String, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias))
        // No IV is passed in because the keystore key makes the cipher choose one, which is read
        // back from cipher.iv. Output size is 12 + data.size + 16, e.g. 10 bytes in gives 38 out.
        return cipher.iv + cipher.doFinal(data)
    }

    fun decrypt(alias: String, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Input shorter than 12 bytes makes copyOfRange throw. A changed byte or a different key
        // makes doFinal throw AEADBadTagException.
        val iv = data.copyOfRange(0, IV_LENGTH)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(alias), GCMParameterSpec(TAG_LENGTH_BITS, iv))
        return cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
    }

    private fun getOrCreateKey(alias: String): SecretKey {
        // An AndroidKeyStore must be loaded, with null, before it can be queried.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        // The key is limited to GCM with no padding, matching TRANSFORMATION; any other mode would
        // fail at cipher init.
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(KEY_SIZE)
                    .build()
            )
        }.generateKey()
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_LENGTH_BITS = 128
        const val KEY_SIZE = 256
    }
}
