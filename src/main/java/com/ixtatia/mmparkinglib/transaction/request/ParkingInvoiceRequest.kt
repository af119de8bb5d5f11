package com.ixtatia.mmparkinglib.transaction.request

import com.google.gson.annotations.SerializedName

/**
 * The invoice of one transaction of a user.
 */
data class ParkingInvoiceRequest(
    @SerializedName("ciamId") val ciamId: String,
    @SerializedName("transactionId") val transactionId: String
)
