package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Patch value: the fulfillment group of a reservation.
 */
data class ReservationAddFulfillment(
    @SerializedName("groupId") val groupId: String?
)
