package com.ixtatia.ris.enterprise.mymap.fueling.util

import com.ixtatia.payment.berthapaysdk.di.EncryptedRepositoryProvider
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository

// Int the constructor get access to the EncryptedRepository as a parameter and provide that object
class FuelNPayEncryptedRepositoryProvider(private val encryptedRepository: EncryptedRepository) : EncryptedRepositoryProvider{
    /**
     * Each method forwards prefix, key and value unchanged to the shared EncryptedRepository, so
     * entries written through this provider live in that repository.
     */
    override fun putString(prefix: String, key: String, value: String) {
        encryptedRepository.putString(prefix, key, value)
    }

    override fun getString(prefix: String, key: String): String? {
        return encryptedRepository.getString(prefix,key)
    }

    override fun remove(prefix: String, key: String) {
        encryptedRepository.remove(prefix,key)
    }
}
