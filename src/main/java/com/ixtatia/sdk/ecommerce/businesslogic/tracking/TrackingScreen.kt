package com.ixtatia.sdk.ecommerce.businesslogic.tracking

/**
 * The shop's screens as analytics name them (the "screen" parameter).
 */
enum class TrackingScreen(val trackingName: String) {
    HOME("home"),
    LICENSE_REMOVAL("license_removal"),
    SUBSCRIPTION_DETAIL("subscription_detail"),
    SUBSCRIPTION_OVERVIEW("subscription_overview"),
    SUBSCRIPTION_PAYMENT("subscription_payment"),
    UPSELLING("upselling")
}
