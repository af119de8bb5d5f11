package mercedesbenz.feature.digitalextras.serviceactivation.overview

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails

/**
 * What the service overview reports to its screen: a service switched on or off, or a service
 * opened for its details.
 */
sealed class ServiceOverviewEvent {

    abstract val serviceGroup: ServiceGroup
    abstract val service: Service
    abstract val vehicleInfo: VehicleInfo

    data class ServiceToggled(
        override val serviceGroup: ServiceGroup,
        override val service: Service,
        val isEnabled: Boolean,
        override val vehicleInfo: VehicleInfo
    ) : ServiceOverviewEvent()

    data class ServiceInfo(
        override val serviceGroup: ServiceGroup,
        override val service: Service,
        override val vehicleInfo: VehicleInfo,
        val serviceDetails: ServiceDetails
    ) : ServiceOverviewEvent()
}
