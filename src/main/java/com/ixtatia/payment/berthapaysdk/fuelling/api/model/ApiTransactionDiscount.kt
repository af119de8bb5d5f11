/*
 * Holds one discount applied to a transaction, as read from the JSON API, and builds a new Money
 * from amount, currencyCode and the optional denominator each time isoPrice is read.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ApiTransactionDiscount(
        val id: String,
        val campaignTitle: String,
        val amount: BigDecimal,
        val currencyCode: String,
        val denominator: Int?
) : Serializable {

    /**
     * The discount amount represented as a [Money] instance.
     */
    val isoPrice: Money
        get() = Money(amount, currencyCode, denominator)

}
