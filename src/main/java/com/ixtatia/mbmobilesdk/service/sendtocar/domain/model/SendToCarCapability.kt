package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** A way a destination or route can be sent to the vehicle. */
enum class SendToCarCapability {
    SINGLE_POI_BLUETOOTH,
    SINGLE_POI_BACKEND,
    STATIC_ROUTE_BACKEND,
    DYNAMIC_ROUTE_BACKEND
}
