/*
 * Holds a currency code and a price per kWh, mapped by Gson from JSON.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingPriceDetails(

    @SerializedName("currency")
    val currency: String,

    @SerializedName("pricePerKwh")
    val pricePerKwh: Number
    ) {
}
