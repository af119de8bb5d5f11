package com.ixtatia.sdk.ecommerce.businesslogic.userAgreements

import com.ixtatia.sdk.ecommerce.models.cart.CustomerAgreements

/**
 * The customer agreements accepted for a specific cart.
 */
internal data class AcceptedCustomerAgreements(
    val cartId: String,
    val customerAgreements: CustomerAgreements,
)
