/*
 * Holds one reply of the parking transactions call: the month's transactions and two optional
 * OffsetDateTime bounds of the history.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiParkingTransactionsResponse(
    @SerializedName("transactions") val transactions: List<ApiParkingTransaction>? = null,
    @SerializedName("firstTransactionDate") val firstTransactionDate: java.time.OffsetDateTime? = null,
    @SerializedName("endOfHistoryDate") val endOfHistoryDate: java.time.OffsetDateTime? = null
)
