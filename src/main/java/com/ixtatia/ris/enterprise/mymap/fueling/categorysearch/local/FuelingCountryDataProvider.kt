package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingCountryData
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingCountryDataEntry
import java.util.Locale

/**
 * The fuel types, fuel cards and station brands the fueling filter offers in the user's country.
 */
interface FuelingCountryDataProvider {
    fun getFuelTypes(): List<FuelingCountryDataEntry>

    fun getFuelCards(): List<FuelingCountryDataEntry>

    fun getBrands(): List<FuelingCountryDataEntry>
}

/**
 * Reads the countries' lists from the app's asset [COUNTRY_DATA_ASSET] once. The country is the one of the phone's
 * position, else the device locale's; a country without data gets the first country's lists.
 */
class FuelingCountryDataProviderImpl(
    private val context: Context,
    private val locationProvider: LocationProvider,
) : FuelingCountryDataProvider {

    private val countries: List<FuelingCountryData> by lazy {
        context.assets.open(COUNTRY_DATA_ASSET).bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<List<FuelingCountryData>>() {}.type)
        }
    }

    private val countryData: FuelingCountryData?
        get() {
            val country = locationProvider.getCountryIsoCode() ?: Locale.getDefault().country
            return countries.firstOrNull { it.country.equals(country, ignoreCase = true) } ?: countries.firstOrNull()
        }

    override fun getFuelTypes(): List<FuelingCountryDataEntry> = countryData?.fuelTypes.orEmpty()

    override fun getFuelCards(): List<FuelingCountryDataEntry> = countryData?.fuelCards.orEmpty()

    override fun getBrands(): List<FuelingCountryDataEntry> = countryData?.brandNames.orEmpty()

    companion object {
        const val COUNTRY_DATA_ASSET = "fueling/country_data.json"
    }
}
