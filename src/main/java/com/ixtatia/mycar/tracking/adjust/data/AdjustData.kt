package com.ixtatia.mycar.tracking.adjust.data

/**
 * The attribution service's environment: testing (sandbox) or production.
 */
enum class AdjustEnvironment {
    SANDBOX,
    PRODUCTION,
}

/**
 * Where the attribution service keeps the app's data.
 */
enum class AdjustDataResidency {
    EU,
    US,
}
