/*
 * The route kinds a send-to-car route can have, each mapped to the backend route type of the same
 * name.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

enum class RouteType {
    SINGLE_POI,
    STATIC_ROUTE,
    DYNAMIC_ROUTE
}
