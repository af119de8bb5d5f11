package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: sets a booking's status to cancelled.
 */
data class CancelBookingBody(
    @SerializedName("status") val status: String = "CANCELED"
)
