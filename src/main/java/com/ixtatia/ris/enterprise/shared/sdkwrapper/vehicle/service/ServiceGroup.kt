/*
 * Holds a service group as plain data and converts it into the SDK group type, together with its
 * images and services.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup as SDKServiceGroup

data class ServiceGroup( val group:String?,
                         val images: List<ServiceImage>,
                         val services: List<Service>) {

    /**
     * Images and services are mapped element by element in order. The nullable group name passes
     * through unchanged.
     */
    internal fun mapServiceGroup(): SDKServiceGroup = SDKServiceGroup(
        group,
        images.map { it.mapToServiceImage() },
        services.map { it.mapService() }
    )
}
