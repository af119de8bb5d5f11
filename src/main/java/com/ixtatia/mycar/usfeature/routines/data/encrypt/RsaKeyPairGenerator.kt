/*
 * Creates a 4096-bit RSA key pair inside the Android Keystore under a fixed alias. The pair is
 * authorised for encryption, decryption, signing and verification, with OAEP encryption padding,
 * PKCS#1 signature padding and SHA-1, SHA-256 and SHA-512 digests. The provider lambda is called
 * on every generate to obtain a fresh KeyPairGenerator, and it can be replaced through the
 * constructor.
 */
package com.ixtatia.mycar.usfeature.routines.data.encrypt

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.KeyPair
import java.security.KeyPairGenerator

class RsaKeyPairGenerator(
    private val keyPairGeneratorProvider: () -> KeyPairGenerator = {
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER_NAME)
    },
) : RsaKeyPairGeneratorInt {

    override fun generate(): KeyPair {
        return keyPairGeneratorProvider().apply {
            initialize(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                        KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
                )
                    .apply {
                        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        // SHA-1 must stay in this list, because the OAEP cipher in
                        // CryptoKmsHandlerImpl uses SHA-1 and needs that digest authorised for the
                        // key.
                        setDigests(
                            KeyProperties.DIGEST_SHA1,
                            KeyProperties.DIGEST_SHA256,
                            KeyProperties.DIGEST_SHA512,
                        )
                        setKeySize(KEY_LENGTH)
                    }
                    .build(),
            )
        }.generateKeyPair()
    }

    companion object {
        private const val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"
        /**
         * Must match the alias that CryptoKmsHandlerImpl checks and reads.
         */
        private const val KEY_ALIAS_NAME = "MyAIRoutinesAlias"
        private const val KEY_LENGTH = 4096
    }
}
