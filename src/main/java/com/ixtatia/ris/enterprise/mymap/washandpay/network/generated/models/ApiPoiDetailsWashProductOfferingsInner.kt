package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A wash program offered at a station, with its description lines and VAT percent.
 */
data class ApiPoiDetailsWashProductOfferingsInner (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.collections.List<kotlin.String>? = null,

    @SerializedName("vat")
    val vat: kotlin.Int? = null,

    @SerializedName("price")
    val price: ApiPoiWashProductOfferingsInnerPrice? = null

)
