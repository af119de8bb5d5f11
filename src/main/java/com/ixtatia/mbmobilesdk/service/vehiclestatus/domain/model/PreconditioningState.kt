package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * Every field has a default, so PreconditioningState() is valid. Its precondStateTypes then holds
 * one UNKNOWN element, not an empty list.
 */
public data class PreconditioningState(
    /**
     * Returns the current state of preconditioning/remote climatization.
     */
    public val activationState: ActiveState = ActiveState.UNKNOWN,

    /**
     * Returns whether immediate preconditioning is supported.
     */
    public val precondImdtSupport: PrecondImdtSupported = PrecondImdtSupported.UNKNOWN,

    /**
     * Returns the current state types of preconditioning/remote climatization.
     */
    public val precondStateTypes: List<PrecondStateType> = listOf(PrecondStateType.UNKNOWN)
)
