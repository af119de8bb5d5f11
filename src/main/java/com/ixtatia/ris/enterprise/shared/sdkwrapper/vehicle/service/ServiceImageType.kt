package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType as SDKServiceImageType

/** What a service image shows; values are mapped one to one to the SDK's. */
enum class ServiceImageType {
    ICON,
    BANNER;

    internal fun mapToServiceImageType(): SDKServiceImageType = when (this) {
        ICON -> SDKServiceImageType.ICON
        BANNER -> SDKServiceImageType.BANNER
    }
}
