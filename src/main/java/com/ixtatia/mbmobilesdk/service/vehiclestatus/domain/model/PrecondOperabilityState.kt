package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * Whether preconditioning is available and why not.
 */
data class PrecondOperabilityState(
    val precondAvailable: Boolean = false,
    val precondErrorState: PrecondErrorState = PrecondErrorState.UNKNOWN
)
