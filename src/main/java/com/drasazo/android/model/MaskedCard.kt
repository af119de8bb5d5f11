package com.drasazo.android.model

import java.io.Serializable

/** The card of an asset as the service shows it: brand, first and last digits, expiry, holder. */
data class MaskedCard(
    val brand: String?,
    val firstDigits: String?,
    val lastDigits: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val holder: String?,
    val expired: Boolean?,
    val qualified: Boolean?,
) : Serializable
