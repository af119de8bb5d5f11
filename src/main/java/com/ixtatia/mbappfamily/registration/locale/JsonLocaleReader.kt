/*
 * Loads the country list from the locales.json asset into Countries. Each JSON object becomes a
 * Country with its locales. Required keys throw when missing, while optional ones get defaults.
 */
package com.ixtatia.mbappfamily.registration.locale

import android.content.Context
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Country
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CountryLocale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the countries and languages that ship with the app (assets/locales.json), used when the
 * user service cannot list them.
 */
internal class JsonLocaleReader(private val context: Context) {

    fun readLocales(): Countries {
        // use closes the reader even when reading fails. A missing asset or malformed JSON throws
        // to the caller.
        val json = context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }
        val countries = JSONObject(json).getJSONArray("countries")
        return Countries((0 until countries.length()).map { countries.getJSONObject(it).toCountry() })
    }

    /**
     * countryCode, countryName and each locale's code and name are required, and getString throws
     * JSONException without them. An absent or empty optional string becomes null. The flags
     * default to false, except availability, which defaults to true. A missing locales array gives
     * an empty list.
     */
    private fun JSONObject.toCountry() = Country(
        countryCode = getString("countryCode"),
        countryName = getString("countryName"),
        instance = optString("instance").ifEmpty { null },
        legalRegion = optString("legalRegion").ifEmpty { null },
        defaultLocale = optString("defaultLocale").ifEmpty { null },
        natconCountry = optBoolean("natconCountry"),
        connectCountry = optBoolean("connectCountry"),
        availability = optBoolean("availability", true),
        locales = (optJSONArray("locales") ?: JSONArray()).let { locales ->
            (0 until locales.length()).map { locales.getJSONObject(it) }
                .map { CountryLocale(code = it.getString("code"), name = it.getString("name")) }
        }
    )

    private companion object {
        const val FILE_NAME = "locales.json"
    }
}
