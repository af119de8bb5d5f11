package com.rallerio.mmcharge.backend.emsp2mic

/**
 * Sent with every request: the user's CIAM id and the bearer token.
 */
data class MicBackendCredentials(val ciamId: String, val accessToken: String) {
    val headers: Map<String, String>
        get() = mapOf("Authorization" to "Bearer $accessToken", "CiamId" to ciamId)
}
