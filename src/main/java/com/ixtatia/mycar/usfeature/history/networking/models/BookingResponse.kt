/*
 * Booking result whose fields are all nullable, so missing keys stay null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class BookingResponse(
    @SerializedName("appointmentId")
    val id: String?,
    val success: Boolean?,
    val code: String?,
    val message: String?,
)
