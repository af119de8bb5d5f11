/*
 * Defines the contract for key handling on the device: publishing the device RSA public key,
 * creating, wrapping and unwrapping a shared AES key, RSA encryption and decryption of bytes, and
 * AES encryption and decryption of text with the shared key.
 */
package com.ixtatia.mycar.usfeature.routines.data.encrypt

import java.security.PublicKey

import javax.crypto.SecretKey

interface CryptoKmsHandler {
    fun init()

    fun isKeystoreAvailable(): Boolean

    fun getPublicKeyPem(): String

    fun generateSharedSecretKey(): SecretKey?

    fun encryptSecretWithSecondPublicKey(publicKeyString: String): String

    fun encryptSecretWithPublicKey(): String

    fun decryptSkill(encryptedText: String): String

    fun encryptSkill(jsonText: String): String
    fun decodeSecretKey(encryptedSecretKeyString: String): SecretKey
    fun encrypt(bytesToEncrypt: ByteArray, publicKey: PublicKey): String
    fun decrypt(encryptedText: String): ByteArray
}
