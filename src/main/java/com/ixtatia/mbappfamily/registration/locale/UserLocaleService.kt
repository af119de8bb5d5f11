/*
 * Supplies country and language choices for registration, preferring the user data repository and
 * falling back to another LocaleService. loadCountries fetches all countries, keeps those matching
 * the region, caches them and maps them to LocaleModel. The language and natcon lookups read that
 * cache by country code and ask the fallback when nothing matches, so they only reflect repository
 * data after a successful loadCountries.
 */
package com.ixtatia.mbappfamily.registration.locale

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.toLocaleModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CountryInstance
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class UserLocaleService(
    private val userDataRepository: UserDataRepository,
    private val fallback: LocaleService //used to get supported countries and languages in case user service fails
) : LocaleService {
    /**
     * Filled only by a successful repository fetch; a fallback result leaves it untouched.
     */
    private val countries: MutableList<Country> = mutableListOf()

    override suspend fun loadCountries(region: Region): AsyncResult<List<LocaleModel>, ResponseError<out RequestError>> {
        return userDataRepository.fetchCountriesAwait()
            .mapSuccess {
                val filteredCountries = filterCountriesByRegion(it, region)
                // Clearing first stops countries from a previously loaded region from staying in
                // the cache.
                countries.clear()
                countries.addAll(filteredCountries)
                mapCountries(filteredCountries)
            }
            .mapErrorResult {
                // The fallback's own error is discarded, so a double failure reports the
                // repository's error.
                loadCountriesFromFallback(region, it)
            }
    }

    private suspend fun loadCountriesFromFallback(
        region: Region,
        errorCause: ResponseError<out RequestError>
    ): AsyncResult<List<LocaleModel>, ResponseError<out RequestError>> =
        fallback.loadCountries(region).getOrNull()?.let {
            AsyncResult.Success(
                it
            )
        } ?: AsyncResult.Error(errorCause)


    /**
     * Keeps a country only when its instance string equals the name of the region's mapped
     * CountryInstance constant.
     */
    private fun filterCountriesByRegion(countries: Countries, region: Region) = countries.countries.filter { country ->
        country.instance == region.toCountryInstance().name
    }

    private fun mapCountries(countries: List<Country>) = countries.map {
        it.toLocaleModel()
    }


    /**
     * A cached country with null locales goes to the fallback, but an empty locales list returns
     * an empty result.
     */
    override fun loadLanguagesForCountry(countryCode: String) =
        countries.firstOrNull { country ->
            country.countryCode == countryCode
        }?.locales?.mapNotNull {
            it.toLocaleModel()
        } ?: fallback.loadLanguagesForCountry(countryCode)


    private fun Region.toCountryInstance() = when (this) {
        Region.ECE -> CountryInstance.ECE
        Region.AMAP -> CountryInstance.AMAP
        Region.CN -> CountryInstance.CN
    }

    /**
     * A cached country whose natconCountry is null also defers to the fallback.
     */
    override fun isNatconCountry(countryCode: String) =
        countries.firstOrNull { country ->
            country.countryCode == countryCode
        }?.natconCountry ?: fallback.isNatconCountry(countryCode)

}
