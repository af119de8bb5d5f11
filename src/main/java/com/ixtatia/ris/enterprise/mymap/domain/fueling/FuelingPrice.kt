/*
 * One price: an exact BigDecimal amount with its currency code, plus an optional type and tier.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import java.io.Serializable
import java.math.BigDecimal

data class FuelingPrice(
    val type: FuelingType?,
    val expensiveness: FuelingExpensiveness?,
    val value: BigDecimal,
    val currencyCode: String,
) : Serializable
