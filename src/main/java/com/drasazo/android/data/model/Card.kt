package com.drasazo.android.data.model

/**
 * A card as the native form hands it on. [useLocalBrand] is the brand the user chose for a
 * co-branded card: true for the local brand, false for the scheme's, null when there is no choice.
 */
data class Card(
    val name: String,
    val number: String,
    val cvv: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val useLocalBrand: Boolean? = null,
)
