/*
 * Holds an amount as a BigDecimal together with a currency code, and is Serializable.
 */
package com.ixtatia.payment.berthapaysdk.api

import java.io.Serializable
import java.math.BigDecimal

data class Money(
    val value: BigDecimal,
    val currencyCode: String
) : Serializable {
    constructor(value: Int, currencyCode: String): this(BigDecimal(value), currencyCode)
    constructor(value: String, currencyCode: String): this(BigDecimal(value), currencyCode)
    /**
     * BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
     * 0.1000000000000000055511151231257827021181583404541015625.
     */
    constructor(value: Double, currencyCode: String): this(BigDecimal(value), currencyCode)
    constructor(value: Long, currencyCode: String): this(BigDecimal(value), currencyCode)
}
