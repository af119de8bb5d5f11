package mercedesbenz.feature.digitalextras.serviceactivation.detail.interactor

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.digitalextras.serviceactivation.detail.model.ServiceActionType

/** Decides the main action that a service's detail screen offers. */
interface ServiceActionTypeInteractor {

    suspend fun getServiceActionType(serviceDetails: ServiceDetails, vehicle: VehicleInfo): ServiceActionType
}
