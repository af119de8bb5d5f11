/*
 * Mirrors the SDK capability constants one to one, and mapSendToCarCapability returns the SDK
 * constant with the same name. The names must stay identical, because SendToCarRepo maps SDK
 * values back by name with valueOf.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapability as SDKSendToCarCapability

enum class SendToCarCapability {
    SINGLE_POI_BLUETOOTH,
    SINGLE_POI_BACKEND,
    STATIC_ROUTE_BACKEND,
    DYNAMIC_ROUTE_BACKEND;

    internal fun mapSendToCarCapability(): SDKSendToCarCapability = when (this) {
        SINGLE_POI_BLUETOOTH -> SDKSendToCarCapability.SINGLE_POI_BLUETOOTH
        SINGLE_POI_BACKEND -> SDKSendToCarCapability.SINGLE_POI_BACKEND
        STATIC_ROUTE_BACKEND -> SDKSendToCarCapability.STATIC_ROUTE_BACKEND
        DYNAMIC_ROUTE_BACKEND -> SDKSendToCarCapability.DYNAMIC_ROUTE_BACKEND
    }
}
