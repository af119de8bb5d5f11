package com.ixtatia.sdk.ecommerce.businesslogic.address

/**
 * The backend refused an address that does not agree with the vehicle's registration data.
 */
class FailedConsistencyCheckException(
    message: String = "Address failed the consistency check"
) : Exception(message)
