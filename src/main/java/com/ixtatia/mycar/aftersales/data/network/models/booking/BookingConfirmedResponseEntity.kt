package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * The id of the booking that was made.
 */
data class BookingConfirmedResponseEntity(
    @SerializedName("id") val id: String?
)
