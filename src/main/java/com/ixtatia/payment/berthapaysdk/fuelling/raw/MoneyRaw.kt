/*
 * Money amount with a required BigDecimal price and currency, an optional denominator, and Java
 * serialization.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MoneyRaw(val deciCentPrice: BigDecimal, val isoCurrency: String, val denominator: Int?) : Serializable
