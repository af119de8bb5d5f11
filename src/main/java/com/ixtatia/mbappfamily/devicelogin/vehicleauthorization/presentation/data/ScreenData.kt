package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data

/**
 * What the vehicle authorization screen shows: the image of the vehicle the login assigned (PNG
 * bytes, null until known), the code, the authorization's state and an error to show in a dialog.
 */
data class ScreenData(
    val vehicleImage: ByteArray? = null,
    val verificationCode: String? = null,
    val authorizationState: AuthorizationState,
    val generalError: String? = null,
)
