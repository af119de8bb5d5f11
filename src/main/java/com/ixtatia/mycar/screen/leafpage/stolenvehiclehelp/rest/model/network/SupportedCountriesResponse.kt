/*
 * Gson response model for supportedCountriesIsoCodes; the list is nullable, so callers must handle
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class SupportedCountriesResponse(
    @SerializedName("supportedCountriesIsoCodes")
    val countriesIsoCode: List<String>?,
)
