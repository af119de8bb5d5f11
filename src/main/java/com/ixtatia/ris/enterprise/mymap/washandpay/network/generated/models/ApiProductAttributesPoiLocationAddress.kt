/*
 * Holds a point of interest's postal address as strings; keeping zip and houseNumber as text
 * preserves leading zeros or letter suffixes.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiProductAttributesPoiLocationAddress (

    @SerializedName("countryCode" ) val countryCode : String,
    @SerializedName("zip"         ) val zip         : String,
    @SerializedName("city"        ) val city        : String,
    @SerializedName("street"      ) val street      : String,
    @SerializedName("houseNumber" ) val houseNumber : String

)
