package com.drasazo.android.model

/** The tokenization claim of an init token: the card brands it allows. */
data class Tokenization(val allowedCardBrands: List<String>? = null)
