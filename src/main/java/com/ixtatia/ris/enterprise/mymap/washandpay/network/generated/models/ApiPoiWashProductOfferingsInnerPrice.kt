/*
 * Holds a price whose amount and currency have non-null types and no defaults, so the JSON is
 * expected to supply both.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPoiWashProductOfferingsInnerPrice (

    @SerializedName("amount")
    val amount: kotlin.Double,

    @SerializedName("currency")
    val currency: kotlin.String

)
