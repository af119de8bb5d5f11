package com.ixtatia.mmparkinglib.offstreet.network.request

import com.google.gson.annotations.SerializedName

/**
 * A booking of a quote; all four values come from the quote and are required.
 */
data class CreateBookingRequest(
    @SerializedName("quoteReference") val quoteReference: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("price") val price: Float?,
    @SerializedName("priceText") val priceText: String?
)
