package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import java.util.Locale

/**
 * The signed-in user's access token for the app's own backend calls.
 */
class UserProvider {

    /**
     * Refreshes the token if needed and returns it; null when there is none.
     */
    suspend fun refreshAccessTokenSynchronous(): String? =
        when (val result = IngressRepository.getRefreshedToken()) {
            is MBResult.Success -> result.data.token
            is MBResult.Error -> null
        }
}

fun provideUserProvider(): UserProvider = UserProvider()

/**
 * The language tag of a locale for the Accept-Language header: language and country, e.g. "de-DE",
 * or the language alone when the locale has no country.
 */
fun getLocaleCode(locale: Locale): String =
    if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
