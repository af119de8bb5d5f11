/*
 * A user name with an optional password that defaults to null.
 */
package com.ixtatia.mbmobilesdk.service.login.domain.login

data class UserCredentials(
    val userName: String,
    val password: String? = null
)
