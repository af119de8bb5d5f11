package com.ixtatia.mycar.app.ecom.expiring

/**
 * The service IDs of the user's acquired products for the selected vehicle: those running out
 * soon, and those that are not.
 */
data class ProductServicesStatus(
    val expiringServiceIds: List<String>,
    val nonExpiringServiceIds: List<String>,
)
