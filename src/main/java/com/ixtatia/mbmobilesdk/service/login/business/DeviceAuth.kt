package com.ixtatia.mbmobilesdk.service.login.business

/**
 * A started device code authorization: the code the user enters and where.
 */
data class DeviceAuth(
    val userCode: String,
    val deviceCode: String,
    val interval: Int,
    val verificationUri: String,
    val verificationUriComplete: String,
    val expiresIn: Int
)
