package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The result of a registration: the new user's id and the user name to log in with.
 */
data class RegistrationData(
    val ciamId: String? = null,
    val userName: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null
)
