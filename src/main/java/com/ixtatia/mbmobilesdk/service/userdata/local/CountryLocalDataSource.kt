/*
 * Declares the cache of country lists keyed by locale string; read yields a nullable list.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country

interface CountryLocalDataSource {
    suspend fun read(locale: String): List<Country>?
    suspend fun save(countries: List<Country>, locale: String)
    suspend fun deleteAll()
}
