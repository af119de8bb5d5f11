/*
 * Exposes locale data: every locale the JVM reports, the user's country code, and the user's
 * locale converted to a system locale and formatted.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.toSystemLocale
import com.ixtatia.mbappfamily.utils.extensions.format
import java.util.Locale

class LocaleHelper {
    fun provideAvailableLocales() = Locale.getAvailableLocales().toList()

    fun getUserCountryCode() = MBAppFamily.userLocaleSettings().countryCode

    fun getCountryLanguageCode() = MBAppFamily.userLocale().toSystemLocale().format()
}
