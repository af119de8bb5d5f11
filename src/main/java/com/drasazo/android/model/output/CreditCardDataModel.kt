package com.drasazo.android.model.output

import java.io.Serializable

/** The card of an [AssetModel]. */
data class CreditCardDataModel(
    val brand: String?,
    val firstDigits: String?,
    val lastDigits: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val holder: String?,
    val expired: Boolean?,
    val qualified: Boolean?,
) : Serializable
