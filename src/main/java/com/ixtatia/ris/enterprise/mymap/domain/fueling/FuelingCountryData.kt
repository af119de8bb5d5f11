/*
 * Groups one country's fuel types, brands and fuel cards, each parsed by Gson from JSON.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.google.gson.annotations.SerializedName

data class FuelingCountryData(
    val country: String,
    @SerializedName("fuel_types") val fuelTypes: List<FuelingCountryDataEntry>,
    @SerializedName("brand_names") val brandNames: List<FuelingCountryDataEntry>,
    @SerializedName("fuel_cards") val fuelCards: List<FuelingCountryDataEntry>,
)
