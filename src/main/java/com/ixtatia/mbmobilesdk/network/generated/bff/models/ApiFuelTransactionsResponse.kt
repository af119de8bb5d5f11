/*
 * Summarizes fuel spending from a JSON response, with totals, an average price and the individual
 * transactions grouped under string keys in transactionsByDay.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * registrationDate and the three amounts have no defaults, so Kotlin callers must pass them, while
 * the remaining fields default to null.
 */
data class ApiFuelTransactionsResponse (
    @SerializedName("registrationDate")
    val registrationDate: LocalDate,
    @SerializedName("totalPrice")
    val totalPrice: Float,
    @SerializedName("totalQuantity")
    val totalQuantity: Float,
    @SerializedName("averagePrice")
    val averagePrice: Float,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("quantityUnit")
    val quantityUnit: String? = null,
    @SerializedName("transactionsByDay")
    val transactionsByDay: Map<String, List<ApiFuelTransaction>>? = null
)
