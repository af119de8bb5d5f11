package com.ixtatia.sdk.ecommerce.businesslogic.cart

/**
 * A cart could not be created (see isCartInitializationError).
 */
class CartInitializiationException(
    message: String = "Cart initialization failed",
    cause: Throwable? = null
) : Exception(message, cause)
