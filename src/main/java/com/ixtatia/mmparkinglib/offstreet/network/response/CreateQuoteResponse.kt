/*
 * Gson model of a price quote: a reference to book it with, the currency, a numeric price and its
 * display text.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class CreateQuoteResponse(
    @SerializedName("quoteReference") val quoteReference: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("price") val price: Float?,
    @SerializedName("priceText") val priceText: String?
)
