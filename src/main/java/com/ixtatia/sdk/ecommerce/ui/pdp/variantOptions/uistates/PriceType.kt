package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.models.product.LicenseType

/**
 * How a variant's price is shown: per month (a subscription, or its free trial), once for a limited
 * runtime, or once for an unlimited one.
 */
enum class PriceType {
    SUBSCRIPTION,
    FREE_TRIAL,
    LIMITED,
    UNLIMITED;

    companion object {
        /** Subscriptions and leasing are paid monthly; the other licenses once. */
        fun fromLicenseType(licenseType: LicenseType): PriceType = when (licenseType) {
            LicenseType.SUBSCRIPTION, LicenseType.LEASING -> SUBSCRIPTION
            LicenseType.LIMITED -> LIMITED
            LicenseType.UNLIMITED -> UNLIMITED
        }
    }
}
