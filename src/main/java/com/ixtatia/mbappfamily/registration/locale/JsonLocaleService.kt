/*
 * Serves country and language choices from locale JSON, which JsonLocaleReader parses once, on
 * first use, into the lazy countries value that every method reads. Countries come back wrapped in
 * a success result and sorted by name, whatever region is passed. Language lists and the natcon
 * flag are found by the first country whose code matches exactly.
 */
package com.ixtatia.mbappfamily.registration.locale

import android.content.Context

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.toLocaleModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country

import mercedesbenz.data.common.configuration.Region

class JsonLocaleService(
    context: Context
) : LocaleService {

    /**
     * Reading happens on first access, not at construction, and later calls reuse the same parsed
     * result.
     */
    private val countries by lazy {
        JsonLocaleReader(context).readLocales()
    }

    override suspend fun loadCountries(region: Region): AsyncResult<List<LocaleModel>, ResponseError<RequestError>> {
        // A success result is returned in every case; no error branch is built here.
        return AsyncResult.Success(mapCountries())
    }

    override fun loadLanguagesForCountry(countryCode: String): List<LocaleModel> {
        // An unknown code yields an empty list, and locales that toLocaleModel maps to null are
        // dropped.
        return countries.countries
            .firstOrNull { it.countryCode == countryCode }
            ?.locales
            ?.mapNotNull { it.toLocaleModel() }
            ?: emptyList()
    }

    override fun isNatconCountry(countryCode: String): Boolean {
        // Returns false when no country matches or the flag itself is null.
        return countries.countries
            .firstOrNull { it.countryCode == countryCode }
            ?.natconCountry ?: false
    }

    private fun mapCountries(): List<LocaleModel> {
        return countries.countries
            .map(Country::toLocaleModel)
            .sortedBy { it.name }
    }
}
