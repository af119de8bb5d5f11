package com.ixtatia.ris.enterprise.shared.utils

import android.text.TextUtils
import android.view.View
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.toSystemLocale
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import java.util.Locale

/**
 * This is an Application level helper class that provides you with a subset of commonly needed
 * Locale related functionality.
 * for Application level any new Locale related functionality is needed please add it in here
 */
class LocaleHelper(private val localeWrapper: LocaleWrapper,
                   private val appFamilyRepo: AppFamilyRepo = AppFamilyRepo) {

    /**
     * Applications can call this getFormattedDeviceLanguage method to get the iso2 format
     *     of the currently locale supporting RIS application.
     * @return String in getFormattedDeviceLanguage compatible format
     */
    fun getFormattedDeviceLanguage() : String {
        // Uses the device default locale rather than the user locale, so the result can differ
        // from getCountryLanguageCode(). For example, a default of English (United States) gives
        // "en-US".
        return localeWrapper.getDefaultLocale().format()
    }

    suspend fun getUserLocale(): Locale {
        return appFamilyRepo.userLocale().toSystemLocale()
    }

    suspend fun getCountryLanguageCode(): String {
        // Same "language-country" form as getFormattedDeviceLanguage(), but built from the user
        // locale held by appFamilyRepo.
        return appFamilyRepo.userLocale().toSystemLocale().format()
    }

    suspend fun getUserCountryCode(): String {
        return appFamilyRepo.userLocaleSettings().countryCode
    }

    suspend fun getUserLanguageCode(): String {
        return appFamilyRepo.userLocaleSettings().locale.languageCode
    }

    /**
     * Applications can check if current locale is
     * right to left by calling this method.
     * @return isRightToLeft value for any locale
     */
    fun isRtl(): Boolean {
        // Direction follows the device default locale, not the user locale, so it can disagree
        // with getUserLocale().
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(localeWrapper.getDefaultLocale())
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }


    /**
     * Formats given locale in getFormattedDeviceLanguage
     * compatible format with '-' as separation
     * @return formatted String language representation
     */
    private fun Locale.format(): String {
        return formatWithSeparator("-")
    }

    /**
     * Nothing is trimmed or checked. A locale with no country gives a trailing separator, for
     * example "en-".
     */
    private fun Locale.formatWithSeparator(separator: String): String {
        return "$language$separator$country"
    }


}

/** The locale as the backends take it: its language tag, e.g. "de-DE". */
fun Locale.getLocaleCode(): String = toLanguageTag()
