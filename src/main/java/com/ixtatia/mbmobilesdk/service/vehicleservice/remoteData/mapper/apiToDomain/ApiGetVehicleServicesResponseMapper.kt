/*
 * Builds the domain services response from the backend one: the groups with their images and
 * services, and the prerequisite list. Every missing list is turned into an empty one.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetVehicleServicesResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiServiceImageType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImage
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.VehicleServicesResponse

/**
 * The services name their prerequisites by type only; each is resolved against the response's
 * prerequisite list.
 */
internal object ApiGetVehicleServicesResponseMapper {
    /**
     * Each service is mapped with the raw, possibly null, prerequisite list of the whole response.
     * The result's own prerequisites are mapped separately from that same list.
     */
    fun mapToDomain(response: ApiGetVehicleServicesResponse) = VehicleServicesResponse(
        groups = response.groups.orEmpty().map { group ->
            ServiceGroup(
                group = group.group,
                images = group.images.orEmpty().map { image ->
                    ServiceImage(
                        url = image.url,
                        type = when (image.type) {
                            // Image types map one to one by name.
                            ApiServiceImageType.ICON -> ServiceImageType.ICON
                            ApiServiceImageType.BANNER -> ServiceImageType.BANNER
                        },
                        eTag = image.eTag
                    )
                },
                services = group.services.orEmpty().map { ApiServiceMapper.mapToDomain(it, response.prerequisites) }
            )
        },
        prerequisites = response.prerequisites.orEmpty().map { ApiPrerequisiteMapper.mapToDomain(it) }
    )
}
