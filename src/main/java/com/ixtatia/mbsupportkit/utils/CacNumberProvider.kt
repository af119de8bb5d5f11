/*
 * Chooses the support phone number for the device's current country.
 */
package com.ixtatia.mbsupportkit.utils

import com.ixtatia.mbsupportkit.MBSupportKit

internal class CacNumberProvider {

    suspend fun getCachedCacNumber(defaultPhoneNumbers: Map<String, String>): String {
        val countryCode = MBSupportKit.localeProvider().getCountryCode()
        val cachedLocale = MBSupportKit.sharedPreferences().getCacPhoneNumberLocale()
        val cachedNumber = MBSupportKit.sharedPreferences().getCacPhoneNumber()
        // The cached number is used only if it was saved for this same country and is not blank.
        // For example, a cache for "DE" while the country is "FR" falls back to
        // `defaultPhoneNumbers["FR"]`, and then to the constant.
        return if (cachedLocale == countryCode && cachedNumber.isNotBlank()) {
            cachedNumber
        } else {
            defaultPhoneNumbers[countryCode] ?: FALLBACK_CAC_NUMBER
        }
    }

    companion object {
        const val FALLBACK_CAC_NUMBER = "0080097777777"
    }
}
