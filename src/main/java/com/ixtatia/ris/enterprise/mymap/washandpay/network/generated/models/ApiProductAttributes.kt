/*
 * Holds a product's attributes as Gson reads them from JSON, each field bound to the key in its
 * SerializedName annotation, with point-of-interest details nested in ApiProductAttributesPoi.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Only expirationDate is declared nullable, and it defaults to null when omitted.
 */
data class ApiProductAttributes (

    @SerializedName("poi"         ) val poi         : ApiProductAttributesPoi,
    @SerializedName("name"        ) val name        : String,
    @SerializedName("description" ) val description : List<String>,
    @SerializedName("code"        ) val code        : String,
    @SerializedName("isRedeemed"  ) val isRedeemed  : Boolean,
    @SerializedName("price"       ) val price       : ApiPoiWashProductOfferingsInnerPrice,
    @SerializedName("expirationDate") val expirationDate: OffsetDateTime? = null

)
