/*
 * Implements the country and language selection by loading the region's countries and caching them
 * in memory. It then picks an initial country and language, preferring the user's saved settings
 * and otherwise the first entry. getLocalesForCountry reads only that cache, so it must follow a
 * successful loadCountriesAndLocales. The Natcon check needs both a feature toggle and the locale
 * service's per-country answer.
 */
package com.ixtatia.mbappfamily.registration.locale.interactor

import com.ixtatia.mbappfamily.registration.locale.LocaleService
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractor.LoadLocalesResult
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractor.UserLocaleOption
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.mapSuccessResult
import mercedesbenz.feature.common.utils.extensions.re

internal class UserLocaleSettingsInteractorImpl(
    private val region: Region,
    private val localeService: LocaleService,
    private val featureService: FeatureService,
    private val userLocaleSettings: UserLocaleSettings,
) : UserLocaleSettingsInteractor {

    /**
     * Replaced wholesale on each successful country load, including one that then fails for lack
     * of a country or language; getLocalesForCountry finds nothing here before that.
     */
    private val countries = mutableListOf<LocaleModel>()

    override suspend fun loadCountriesAndLocales()
    : AsyncResult<LoadLocalesResult, ResponseError<out RequestError>> =
        localeService.loadCountries(region)
            .mapSuccessResult { servicedCountries ->
                countries.clear()
                // The cache is refilled before the selection checks below, so it reflects the new
                // list even when the result turns into an error.
                countries.addAll(servicedCountries)

                // initial selection
                val country = findInitialCountry(servicedCountries)
                    ?: return@mapSuccessResult AsyncResult.Error(noLocaleAvailableError())
                // Only the chosen country's languages are fetched here; other countries' languages
                // come later through getLocalesForCountry.
                val countryLanguages = localeService.loadLanguagesForCountry(country.code)
                // A country with no languages also yields NoLocaleAvailableError.
                val language = findInitialLanguage(countryLanguages)
                    ?: return@mapSuccessResult AsyncResult.Error(noLocaleAvailableError())
                MBLoggerKit.d("Initial locale = ${country.code} -> ${language.code}.")

                AsyncResult.Success(
                    getLoadLocalesResult(
                        countries = servicedCountries,
                        selectedCountry = country,
                        locales = countryLanguages,
                        selectedLocale = language
                    )
                )
            }
            .onFailure {
                MBLoggerKit.re("Failed to load countries.", it)
            }


    /**
     * The language lookup order is exact currentLocale, then the saved locale, then the first
     * entry: with locales [A, B] and a currentLocale matching neither, B is picked if it matches
     * the saved locale, otherwise A.
     */
    override fun getLocalesForCountry(countryCode: String, currentLocale: String?): UserLocaleOption? {
        val country = countries.find { it.code == countryCode } ?: return null
        // Null is returned for a country absent from the cache or one without languages.
        val locales: List<LocaleModel> = localeService.loadLanguagesForCountry(countryCode).takeIf { it.isNotEmpty() } ?: return null

        // prefer the current locale, otherwise fall back to the initial language
        val selectedLanguage = if (currentLocale != null) {
            // current
            locales.find { it.code == currentLocale } ?: findInitialLanguage(locales)
        } else {
            findInitialLanguage(locales)
        }

        // locales is non-empty here and findInitialLanguage falls back to its first entry, so this
        // branch always builds an option.
        return selectedLanguage?.let {
            UserLocaleOption(
                country = country,
                locales = locales,
                initialLocale = it
            )
        }
    }

    /**
     * The toggle is checked first; when it is off, localeService is never asked.
     */
    override fun shouldShowNatconForCountry(countryCode: String): Boolean =
        featureService.isToggleEnabled("ris-sdk-show-nat-con") && localeService.isNatconCountry(countryCode)

    /**
     * The country code match ignores case.
     */
    private fun findInitialCountry(countries: List<LocaleModel>): LocaleModel? =
        countries.find { it.code.equals(userLocaleSettings.countryCode, ignoreCase = true) } // previous settings
        ?: countries.firstOrNull() // first option

    /**
     * Unlike the country match, this compares codes exactly against the formatted saved locale.
     */
    private fun findInitialLanguage(locales: List<LocaleModel>): LocaleModel? =
        locales.find { it.code == userLocaleSettings.locale.format() } // previous settings
        ?: locales.firstOrNull() // first option

    private fun getLoadLocalesResult(
        countries: List<LocaleModel>,
        selectedCountry: LocaleModel,
        locales: List<LocaleModel>,
        selectedLocale: LocaleModel,
    ) = LoadLocalesResult(
        countries = countries,
        selectedLocale = UserLocaleOption(
            country = selectedCountry,
            locales =  locales,
            initialLocale = selectedLocale
        )
    )

    private fun noLocaleAvailableError(): ResponseError<NoLocaleAvailableError> =
        ResponseError.requestError(NoLocaleAvailableError())

    /**
     * The marker type is private, so callers can't test for it by type.
     */
    private class NoLocaleAvailableError : RequestError

}
