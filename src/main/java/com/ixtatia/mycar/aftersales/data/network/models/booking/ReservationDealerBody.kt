package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: the dealer of a new reservation.
 */
data class ReservationDealerBody(
    @SerializedName("dealerId") val dealerId: String
)
