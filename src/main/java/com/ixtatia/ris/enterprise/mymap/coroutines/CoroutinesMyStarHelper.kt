package com.ixtatia.ris.enterprise.mymap.coroutines

import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository

/**
 * Any failure gives null instead of throwing.
 */
internal suspend fun refreshTokenSync(): String? = IngressRepository.getRefreshedToken().getOrNull()?.token

/**
 * Null when no user is loaded. The token is the signed-in user's, whose cached profile holds the
 * CIAM id.
 */
internal suspend fun getCiamIdSync(@Suppress("UNUSED_PARAMETER") token: String): String? =
    IngressRepository.loadCachedUserAsync().getOrNull()?.ciamId
