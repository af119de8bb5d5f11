package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: books the reservation, with the customer's general comments.
 */
data class BookingPostBody(
    @SerializedName("reservationId") val reservationId: String?,
    @SerializedName("comments") val comments: String?
)
