/*
 * Holds a postal address read by Gson from the JSON keys named in each SerializedName; every field
 * is a nullable String that stays null when its key is absent.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPoiLocationAddress (

    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null,

    @SerializedName("zip")
    val zip: kotlin.String? = null,

    @SerializedName("city")
    val city: kotlin.String? = null,

    @SerializedName("street")
    val street: kotlin.String? = null,

    @SerializedName("houseNumber")
    val houseNumber: kotlin.String? = null

)
