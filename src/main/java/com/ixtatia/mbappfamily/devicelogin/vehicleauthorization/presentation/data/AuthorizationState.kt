package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data

/**
 * The steps of the vehicle authorization: the device's code waits to be confirmed, the
 * confirmation runs, it is done, or it failed with a message.
 */
sealed class AuthorizationState {
    data class VerificationCode(val value: String) : AuthorizationState()

    data object Ongoing : AuthorizationState()

    data object Finished : AuthorizationState()

    data class Error(val message: String) : AuthorizationState()
}
