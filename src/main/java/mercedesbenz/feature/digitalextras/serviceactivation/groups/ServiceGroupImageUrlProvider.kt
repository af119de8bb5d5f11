package mercedesbenz.feature.digitalextras.serviceactivation.groups

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImage
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType

/** Finds a service group's image of a type (icon or banner). */
interface ServiceGroupImageUrlProvider {

    fun image(group: ServiceGroup, type: ServiceImageType): ServiceImage?
}

/** The URL of the group's image of [type], or null when the group has none. */
fun ServiceGroupImageUrlProvider.provideImageUrl(group: ServiceGroup, type: ServiceImageType): String? =
    image(group, type)?.url
