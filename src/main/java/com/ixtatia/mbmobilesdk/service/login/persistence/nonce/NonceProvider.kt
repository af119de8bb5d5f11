package com.ixtatia.mbmobilesdk.service.login.persistence.nonce

/**
 * Keeps the nonce that is sent with the password of a login.
 */
interface NonceProvider {
    fun getNonce(): String?
    fun saveNonce(nonce: String)
    fun clearAll()
}

/**
 * The stored nonce; a new one is created and stored when there is none.
 */
@JvmName("loginNonceOf")
fun getLoginNonce(nonceProvider: NonceProvider): String = nonceProvider.getLoginNonce()

fun NonceProvider.getLoginNonce(): String =
    getNonce()?.takeIf { it.isNotBlank() } ?: java.util.UUID.randomUUID().toString().also { saveNonce(it) }
