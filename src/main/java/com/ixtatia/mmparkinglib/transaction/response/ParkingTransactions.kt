package com.ixtatia.mmparkinglib.transaction.response

import com.google.gson.annotations.SerializedName

/**
 * One parking transaction.
 */
data class ParkingTransactions(
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("ciamId") val ciamId: String?,
    @SerializedName("transactionStatus") val transactionStatus: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("currency") val currency: String?
)
