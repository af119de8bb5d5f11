package mercedesbenz.feature.digitalextras.serviceactivation.groups

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImage
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType

/** The first image of the type among the group's images that has a URL. */
class ServiceGroupImageUrlProviderImpl : ServiceGroupImageUrlProvider {

    override fun image(group: ServiceGroup, type: ServiceImageType): ServiceImage? =
        group.images.firstOrNull { it.type == type && !it.url.isNullOrBlank() }
}
