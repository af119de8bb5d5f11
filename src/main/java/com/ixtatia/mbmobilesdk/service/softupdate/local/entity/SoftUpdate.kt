package com.ixtatia.mbmobilesdk.service.softupdate.local.entity

/**
 * Class/Entity to read/write the soft update information belonging to a user from/to the local
 * datasource.
 */
data class SoftUpdate(

    /**
     * CIAM id of the user.
     */
    val ciamId: String = "",

    /**
     * Version number at which the soft update was received.
     */
    val appVersion: String? = null
)
