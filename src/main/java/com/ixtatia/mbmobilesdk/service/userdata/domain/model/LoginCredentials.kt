package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * What a TAN login request gave back: the user name to log in with and whether the user is new.
 */
data class LoginCredentials(
    val userName: String,
    val isEmail: Boolean,
    val isRegistered: Boolean
)
