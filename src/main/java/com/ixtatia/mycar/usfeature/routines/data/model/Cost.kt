/*
 * Pairs a currency code string with an integer amount as an immutable value type.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Cost(
    val currencyCode: String,
    val value: Int
)
