package com.ixtatia.mbappfamily.app.userswap.id

/** The id of the signed-in user, as the ingress kit last reported it to the cache. */
class IngressUserIdProvider(private val userIdCache: UserIdCache) {
    fun currentUserId(): String? = userIdCache.getUserId()
}
