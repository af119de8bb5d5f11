package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * The id of the booking that was cancelled.
 */
data class CancelBookingEntity(
    @SerializedName("id") val id: String?
)
