package com.ixtatia.mbmobilesdk.service.login.domain.model

/**
 * The access token that the SDK hands out to the app.
 */
data class SdkToken(
    val accessToken: String
)
