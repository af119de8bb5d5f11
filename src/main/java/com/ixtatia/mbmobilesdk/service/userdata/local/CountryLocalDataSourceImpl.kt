/*
 * Reads and replaces the cached country list for one translation locale, converting between Room
 * rows and domain Country objects through the mappers. Every DAO call runs inside withContext on
 * the injected dispatcher, and save clears a locale's rows before inserting, so each locale holds
 * only its latest list.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedCountry
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CountryLocaleMapper
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CountryMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CountryLocalDataSourceImpl @Inject constructor(
    private val countryDao: CountryDao,
    private val dispatcher: CoroutineDispatcher
) : CountryLocalDataSource {

    override suspend fun read(locale: String): List<Country>? = withContext(dispatcher) {
        val combinedCountries: List<CombinedCountry>? = countryDao.load(locale)
        // Each row's locales are mapped and attached to its Country; a null or empty result
        // becomes null, so callers never receive an empty list.
        combinedCountries?.map { combinedCountry ->
            CountryMapper.mapToDomain(combinedCountry.country).let { country ->
                country.locales = combinedCountry.countryLocale.map { countryLocale ->
                    CountryLocaleMapper.mapToDomain(countryLocale)
                }
                country
            }
        }.takeIf { it?.isNotEmpty() == true }
    }

    override suspend fun save(countries: List<Country>, locale: String) {
        withContext(dispatcher) {
            // Clearing first drops countries that are missing from the new list.
            countryDao.deleteByLocale(locale)
            countries.forEach { country ->
                val countryEntity = CountryMapper.mapToEntity(country).apply {
                    // The id must be set before the locales below copy it; instance A, code DE and
                    // locale en give A_DE_en.
                    id = "${instance}_${countryCode}_$locale"
                    translationLocale = locale
                }
                val countryLocales = country.locales?.map { countryLocale ->
                    CountryLocaleMapper.mapToEntity(countryLocale).apply {
                        countryId = countryEntity.id
                    }
                } ?: listOf()
                countryDao.insert(countryEntity, countryLocales)
            }
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            countryDao.deleteAll()
        }
    }
}
