package com.ixtatia.mbappfamily.app.userswap.id

/** The login id of the user last signed in (set by the SDK's login id listener). */
interface UserIdCache {
    fun getUserId(): String?
    fun setUserId(userId: String?)
    fun clearUserIdCache()
}
