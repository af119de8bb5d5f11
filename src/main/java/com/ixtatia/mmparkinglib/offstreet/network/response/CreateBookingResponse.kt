/*
 * Gson model of a created booking: its transaction id and the quote reference it used.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class CreateBookingResponse(
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("quoteReference") val quoteReference: String?
)
