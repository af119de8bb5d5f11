package com.ixtatia.payment.berthapaysdk.di

/** The host's encrypted key-value store, handed in through `SDKProvider.init`. */
interface EncryptedRepositoryProvider {
    fun putString(prefix: String, key: String, value: String)

    fun getString(prefix: String, key: String): String?

    fun remove(prefix: String, key: String)
}
