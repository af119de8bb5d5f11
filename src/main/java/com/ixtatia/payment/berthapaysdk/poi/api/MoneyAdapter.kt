/*
 * Maps Money to a JSON object whose integer value counts thousandths of the unit. Writing
 * multiplies the amount by 1000 and reading divides it back. The nested Intermediate class carries
 * that JSON shape, and MoneyAdapter_IntermediateJsonAdapter reads and writes it.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.ixtatia.payment.berthapaysdk.api.Money
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import java.math.BigDecimal
import java.math.RoundingMode

class MoneyAdapter {

    @ToJson
    fun toJson(money: Money): Intermediate {
        // Digits past the third decimal are cut off, not rounded, so 1.2395 becomes 1239.
        val value = money.value.multiply(BigDecimal(1000)).toInt()
        return Intermediate(value, money.currencyCode)
    }


    @FromJson
    fun fromJson(intermediate: Intermediate): Money {
        val value = BigDecimal(intermediate.value)
        // Eight decimal places keep the division exact, so 1239 reads back as 1.23900000.
        val divide = value.divide(BigDecimal(1000), SCALE, RoundingMode.HALF_UP)
        return Money(divide, intermediate.currency)
    }


    companion object {
        private const val SCALE = 8
    }


    @JsonClass(generateAdapter = true)
    class Intermediate(val value: Int, val currency: String)
}
