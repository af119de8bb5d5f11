/*
 * Holds raw card fields; expiry month and year are kept as integers.
 */
package com.drasazo.android.model

data class Card constructor(
    val holder: String,
    val number: String,
    val cvc: String,
    val expiryMonth: Int,
    val expiryYear: Int,
)
