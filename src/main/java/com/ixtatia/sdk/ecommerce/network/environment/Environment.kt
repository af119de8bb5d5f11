package com.ixtatia.sdk.ecommerce.network.environment

/**
 * The backend environment within a stage.
 */
enum class Environment {
    PREPROD,
    PROD
}
