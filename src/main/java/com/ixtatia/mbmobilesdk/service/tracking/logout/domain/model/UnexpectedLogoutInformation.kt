package com.ixtatia.mbmobilesdk.service.tracking.logout.domain.model

import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginType

/** Why the sign-in server ended a session that the user did not end. */
data class UnexpectedLogoutInformation(
    val refreshToken: String?,
    val errorReason: String?,
    val errorCode: String?,
    val loginType: LoginType?
)
