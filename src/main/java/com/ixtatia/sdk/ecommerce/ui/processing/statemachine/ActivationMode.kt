package com.ixtatia.sdk.ecommerce.ui.processing.statemachine

/** Which services the activation after an order starts: one service, or all of the order's. */
sealed class ActivationMode {
    data class Single(val serviceId: Int) : ActivationMode()

    data object All : ActivationMode()
}
