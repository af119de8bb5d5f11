package com.drasazo.android.model

/**
 * Tokenized credit card model
 * @param token Token for tokenized card
 */
internal data class TokenizedCreditCard(
    val token: String
)
