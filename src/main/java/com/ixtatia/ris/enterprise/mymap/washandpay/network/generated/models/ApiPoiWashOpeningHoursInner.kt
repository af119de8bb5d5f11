/*
 * Holds one opening-hours entry: a day plus from and to times, all kept as unparsed nullable
 * strings.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPoiWashOpeningHoursInner (

    @SerializedName("day")
    val day: kotlin.String? = null,

    @SerializedName("from")
    val from: kotlin.String? = null,

    @SerializedName("to")
    val to: kotlin.String? = null

)
