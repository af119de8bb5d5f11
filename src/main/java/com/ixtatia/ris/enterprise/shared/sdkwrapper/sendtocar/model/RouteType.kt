/*
 * Mirrors the SDK route types one to one; mapRouteType returns the SDK constant with the same
 * name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.RouteType as SDKRouteType

enum class RouteType {
    SINGLE_POI,
    STATIC_ROUTE,
    DYNAMIC_ROUTE;

    internal fun mapRouteType(): SDKRouteType = when (this) {
        SINGLE_POI -> SDKRouteType.SINGLE_POI
        STATIC_ROUTE -> SDKRouteType.STATIC_ROUTE
        DYNAMIC_ROUTE -> SDKRouteType.DYNAMIC_ROUTE
    }
}
