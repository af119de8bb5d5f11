package com.drasazo.android.model

/** The claims of an init token that the card capture needs. */
data class InitToken(
    val consentActive: Boolean,
    val cardTokenUrl: String,
    val sessionId: String,
    val publicKey: String,
    val merchantId: String,
    val namespaceId: String?,
    val providerId: String?,
    val tokenization: Tokenization?,
)
