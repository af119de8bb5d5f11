package com.ixtatia.mbmobilesdk.service.login.domain.model

/**
 * The result of verifying a device's user code: the user id it is verified for.
 */
data class VerifyUserCodeModel(
    val uid: String
)
