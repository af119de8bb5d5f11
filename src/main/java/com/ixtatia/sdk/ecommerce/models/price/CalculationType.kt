package com.ixtatia.sdk.ecommerce.models.price

/**
 * How prices are calculated: BASE gives the products' base prices.
 */
enum class CalculationType {
    BASE
}
