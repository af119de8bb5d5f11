package com.ixtatia.mmparkinglib.transaction.response

import com.google.gson.annotations.SerializedName

/**
 * Transactions by time window.
 */
data class ParkingTransactionResponse(
    @SerializedName("currentTransactions") val currentTransactions: List<ParkingTransactions>?,
    @SerializedName("pastTransactions") val pastTransactions: List<ParkingTransactions>?,
    @SerializedName("upcomingTransactions") val upcomingTransactions: List<ParkingTransactions>?
)
