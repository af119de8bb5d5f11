package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Patch value: a chosen mobility option and its addresses by type (PICK_UP, DELIVERY).
 */
data class ReservationUpdateMobilities(
    @SerializedName("id") val id: String,
    @SerializedName("addresses") val addresses: Map<String, ReservationUpdateMobilitiesAddress>?
)
