/*
 * Encrypts bytes with RSA under the given public key, using OAEP with SHA-512 for both the digest
 * and MGF1. Each call builds a fresh Cipher, so no cipher state is shared between calls.
 */
package com.drasazo.android.utils

import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

internal class Encryption(private val publicKey: PublicKey) {

    fun encryptData(data: ByteArray): ByteArray {
        // The whole input goes into one RSA block: a 2048-bit key takes at most 256 − 2·64 − 2 =
        // 126 bytes here.
        return initCipher().doFinal(data)
    }

    private fun initCipher(): Cipher {
        val cipher = Cipher.getInstance(ENCRYPTION_ALG)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP_PARAMETERS)
        return cipher
    }

    companion object {
        const val ENCRYPTION_ALG = "RSA/ECB/OAEPwithSHA-512andMGF1Padding"
        val OAEP_PARAMETERS = OAEPParameterSpec(
            "SHA-512",
            "MGF1",
            MGF1ParameterSpec.SHA512,
            PSource.PSpecified.DEFAULT
        )
    }
}
