package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * The remote keys that are active and their overall state.
 */
data class KeylineActivation(
    val activeKeylines: List<Int> = emptyList(),
    val state: KeylineActivationState = KeylineActivationState.UNKNOWN
)
