package com.drasazo.android.model

/** The session a card is encrypted for: the service's public key and the session id. */
data class SessionConfig(val publicKey: String, val sessionId: String)
