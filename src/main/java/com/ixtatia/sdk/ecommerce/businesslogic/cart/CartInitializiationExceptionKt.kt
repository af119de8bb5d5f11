/*
 * Reports true only for an Other failure whose exception is a CartInitializiationException.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

internal fun EcomClientFailure.isCartInitializationError(): Boolean = when (this) {
    is EcomClientFailure.Other -> exception is CartInitializiationException
    else -> false
}
