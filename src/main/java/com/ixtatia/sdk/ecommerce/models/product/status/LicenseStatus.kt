package com.ixtatia.sdk.ecommerce.models.product.status

/**
 * The state of a license: active once its services are activated in the vehicle.
 */
enum class LicenseStatus {
    ACTIVE,
    INACTIVE
}
