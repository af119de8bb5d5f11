package com.ixtatia.sdk.ecommerce.models.product

/**
 * The license a variant of a product sells. Subscriptions and leasing are paid monthly.
 */
enum class LicenseType {
    SUBSCRIPTION,
    UNLIMITED,
    LIMITED,
    LEASING;

    val isMonthly: Boolean
        get() = this == SUBSCRIPTION || this == LEASING
}
