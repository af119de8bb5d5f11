package com.ixtatia.mbappfamily.registration.locale.interactor

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * Functionality for the country & language selection screen.
 */
interface UserLocaleSettingsInteractor {

    /**
     * Returns the current and all available country & language options.
     * - List of available countries and selected one.
     * - List of available languages for the selected country and selected one.
     * The initial selection matches the user's locale settings, otherwise the first available option is used.
     */
    suspend fun loadCountriesAndLocales(): AsyncResult<LoadLocalesResult, ResponseError<out RequestError>>

    /**
     * Returns the available languages and selected one for a given country
     * @param countryCode The country to get the languages for.
     * @param currentLocale Optional. If provided, this service will check first to see if it matches any available languages given the country.
     * If no currentLocale was provided or failed to match any available ones, then we'll try to match with the user's locale settings,
     * otherwise the first available language is used.
     */
    fun getLocalesForCountry(countryCode: String, currentLocale: String?): UserLocaleOption?

    /**
     * Whether a given country should show the option to also select Natcon.
     * Routed through Feature Toggling first, then current validation.
     */
    fun shouldShowNatconForCountry(countryCode: String): Boolean

    /* user's current/selected country & language setting */
    data class UserLocaleOption(
        val country: LocaleModel,
        val locales: List<LocaleModel>,
        val initialLocale: LocaleModel
    )

    /**
     * Result of loadCountriesAndLocales. countries is the full list the service returned for the
     * region, in its order. selectedLocale.country is always one of those entries: the one whose
     * code matches the user's saved country, ignoring case, or else the first. For example, with a
     * saved country that is not offered, the selection falls back to countries[0].
     */
    data class LoadLocalesResult(
        val countries: List<LocaleModel>,
        val selectedLocale: UserLocaleOption
    )
}
