/*
 * Converts service groups between the domain model and a combined storage form that holds the
 * group, its images and its services. Reading maps each part back and turns unknown image type
 * names into null. Writing gives every part one fresh random UUID as the shared group id.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType
import java.util.UUID
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service as ServiceApi
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup as ServiceGroupApi
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImage as ServiceImageApi

object ServiceGroupMapper : EntityMapper<ServiceGroupApi, CombinedServiceGroup> {
    override fun mapToDomain(entity: CombinedServiceGroup): ServiceGroupApi =
        ServiceGroupApi(
            group = entity.serviceGroup.group,
            images = entity.images.map {
                // Unknown image types are logged and mapped to null
                val imageType = it.imageType?.let { type ->
                    try {
                        // valueOf throws for a name outside the enum, so such a stored name is
                        // caught below instead of failing the whole mapping.
                        ServiceImageType.valueOf(type)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $type for ServiceImageType")
                        null
                    }
                }
                ServiceImageApi(
                    it.imageUrl,
                    imageType,
                    it.imageETag
                )
            },
            services = entity.services.map { ServiceMapper.mapToDomain(it) }
        )

    override fun mapToEntity(domain: ServiceGroupApi): CombinedServiceGroup {
        // Generated once per call, so the group, its images and its services share this id, and
        // mapping the same domain group twice gives two different ids.
        val groupUuid = UUID.randomUUID().toString()
        val serviceGroup = ServiceGroup(domain.group)
        serviceGroup.serviceGroupUniqueId = groupUuid

        val images = domain.images.map {
            // A null url is stored as an empty string, while a null type or eTag stays null.
            ServiceImage(imageUrl = it.url ?: "", imageType = it.type?.name, imageETag = it.eTag)
                .apply { serviceGroupUniqueId = groupUuid }
        }

        /**
         * Unique ID constraint: Make sure all services have a unique ID
         * Remove duplicates and keep the first found.
         */
        val uniqueServices = mutableListOf<ServiceApi>()
        val serviceIds = hashSetOf<Int>()
        domain.services.forEach {
            // HashSet.add returns false for an id already seen, so for ids 5, 7, 5 only the first
            // two services are kept.
            if (serviceIds.add(it.id)) uniqueServices.add(it)
        }

        val services = uniqueServices.map {
            ServiceMapper.mapToEntity(it)
                .apply { service.serviceGroupUniqueId = groupUuid }
        }
        return CombinedServiceGroup(serviceGroup, images, services)
    }
}
