package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * type defaults to "StandardService" unless the caller overrides it.
 */
data class ReservationUpdateServices(
    @SerializedName(value = "type")
    var type: String = "StandardService",
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "remark")
    var remark: String? = null
)
