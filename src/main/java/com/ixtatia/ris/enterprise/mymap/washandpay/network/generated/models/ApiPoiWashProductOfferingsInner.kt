/*
 * Holds one product offered at a wash location: its id, its name and a nested price object, each
 * left null when its key is absent.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPoiWashProductOfferingsInner (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("price")
    val price: ApiPoiWashProductOfferingsInnerPrice? = null

)
