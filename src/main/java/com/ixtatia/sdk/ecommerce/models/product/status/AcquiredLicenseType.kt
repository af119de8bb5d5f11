package com.ixtatia.sdk.ecommerce.models.product.status

/**
 * The license a user holds for a product; MIXED when several licenses of different types add up.
 */
enum class AcquiredLicenseType {
    NONE,
    LIMITED,
    UNLIMITED,
    MIXED,
    SUBSCRIPTION,
    LEASING;

    val isMonthly: Boolean
        get() = this == SUBSCRIPTION || this == LEASING
}
