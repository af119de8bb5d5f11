package com.ixtatia.sdk.ecommerce.network.stage

/**
 * The shop backend's stage: production, integration, or none (NO_OP: no network calls).
 */
enum class EcomStage {
    PROD,
    INT,
    NO_OP
}
