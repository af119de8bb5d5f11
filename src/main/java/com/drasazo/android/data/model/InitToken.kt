package com.drasazo.android.data.model

import com.auth0.android.jwt.JWT

/**
 * The claims of an init token: the card capture session, the key its card data is encrypted with,
 * where cards are tokenized, whether storing a card needs consent, and the card brands allowed.
 */
data class InitToken(
    val consentActive: Boolean,
    val cardTokenUrl: String,
    val sessionId: String,
    val publicKey: String,
    val merchantId: String,
    val namespaceId: String?,
    val providerId: String?,
    val allowedCardBrands: String?,
)

/** Reads the init token's claims; a token that is no JWT or lacks a required claim is refused. */
internal fun Token.verifyAndGetToken(): InitToken = try {
    val jwt = JWT(value)
    InitToken(
        consentActive = jwt.getClaim("consentActive").asBoolean()!!,
        cardTokenUrl = jwt.getClaim("cardTokenUrl").asString()!!,
        sessionId = jwt.getClaim("sessionId").asString()!!,
        publicKey = jwt.getClaim("publicKey").asString()!!,
        merchantId = jwt.getClaim("merchantId").asString()!!,
        namespaceId = jwt.getClaim("namespaceId").asString(),
        providerId = jwt.getClaim("providerId").asString(),
        allowedCardBrands = jwt.getClaim("allowedCardBrands").asString(),
    )
} catch (e: Exception) {
    throw IllegalArgumentException("Encoded token is not well formatted")
}
