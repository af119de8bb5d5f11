package com.rallerio.mmcharge.backend.emsp1

/**
 * Sent with every request: the user's CIAM id and the bearer token.
 */
data class EMSP1BackendCredentials(val ciamId: String, val accessToken: String) {
    val headers: Map<String, String>
        get() = mapOf("Authorization" to "Bearer $accessToken", "CiamId" to ciamId)
}
