/*
 * Holds a deciCentPrice with its currency code and derives isoPrice by dividing it by the optional
 * denominator. The secondary constructors bring their input to scale 8.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class Money(
        val deciCentPrice: BigDecimal,
        val isoCurrency: String,
        val denominator: Int?
) : Serializable {

    /**
     * divide without a MathContext needs an exact quotient. For example, 1234.00000000 / 100 gives
     * 12.34000000, while a denominator of 3 or 0 throws ArithmeticException.
     */
    val isoPrice: BigDecimal = if (denominator != null) deciCentPrice.divide(denominator.toBigDecimal()) else deciCentPrice

    /**
     * These constructors round to 8 decimals HALF_UP. The primary constructor keeps the caller's
     * BigDecimal scale, and data-class equality compares that scale.
     */
    constructor(deciCentPrice: Int, isoCurrency: String, denominator: Int?) : this(BigDecimal(deciCentPrice).setScale(8, RoundingMode.HALF_UP), isoCurrency, denominator)
    constructor(deciCentPrice: String, isoCurrency: String, denominator: Int?) : this(BigDecimal(deciCentPrice).setScale(8, RoundingMode.HALF_UP), isoCurrency, denominator)
    constructor(deciCentPrice: Long, isoCurrency: String, denominator: Int?) : this(BigDecimal(deciCentPrice).setScale(8, RoundingMode.HALF_UP), isoCurrency, denominator)
    constructor(deciCentPrice: Double, isoCurrency: String, denominator: Int?) : this(BigDecimal(deciCentPrice).setScale(8, RoundingMode.HALF_UP), isoCurrency, denominator)
}
