package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** How a service license is bought: not at all, in the app's store (deep link) or on a web page. */
enum class PurchaseAction {
    NONE,
    DEEPLINK,
    LINKOUT
}
