package com.drasazo.android.data.model

/** The Base64 JSON token of a 3-D Secure 2 device fingerprint: the issuer's method page to load. */
data class DeviceFingerprintToken(
    val threeDSServerTransID: String,
    val threeDSMethodNotificationURL: String,
    val threeDSMethodUrl: String,
)

/** The Base64 JSON token of a 3-D Secure 2 challenge: the issuer's challenge page and its transaction. */
data class ChallengeToken(
    val threeDSServerTransID: String,
    val acsTransID: String,
    val messageVersion: String,
    val acsURL: String,
)
