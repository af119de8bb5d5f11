package com.ixtatia.sdk.ecommerce.network.stage

/**
 * The region whose shop backend serves the user; NO_OP where the shop is not offered.
 */
enum class EcomRegion {
    ECE,
    AMAP,
    NO_OP
}
