/*
 * Holds the activation text and activation mode derived from finish-transaction info.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.statemachine

import com.ixtatia.sdk.ecommerce.models.cart.ServiceActivationInfo

/**
 * Helper class used by [ProcessingState]. It indicates the services to activate.
 */
internal data class ServiceActivationState(
    val serviceActivationText: String,
    val activationMode: ActivationMode
) {

    /**
     * Exactly one service id gives Single with that id as an Int, so one id 7 gives Single(7);
     * zero or several ids give All.
     */
    constructor(serviceActivationInfo: ServiceActivationInfo) : this(
        serviceActivationInfo.text,
        if (serviceActivationInfo.serviceIds.size == 1) ActivationMode.Single(serviceActivationInfo.serviceIds.single().toInt()) else ActivationMode.All
    )
}
