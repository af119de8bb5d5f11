/*
 * Lets Moshi read and write a BigDecimal as a JSON string, so every digit and the scale survive
 * instead of passing through a double.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {

    @ToJson
    fun toJson(bigDecimal: BigDecimal): String {
        return bigDecimal.toString()
    }


    @FromJson
    fun fromJson(string: String): BigDecimal {
        // Throws NumberFormatException for text that is not a decimal number.
        return BigDecimal(string)
    }
}
