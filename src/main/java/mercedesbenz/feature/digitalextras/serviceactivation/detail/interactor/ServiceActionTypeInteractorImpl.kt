package mercedesbenz.feature.digitalextras.serviceactivation.detail.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.extensions.ServiceId
import mercedesbenz.feature.common.utils.extensions.chargingServiceId
import mercedesbenz.feature.digitalextras.serviceactivation.detail.model.ServiceActionType

/**
 * An active charging service is managed on its web page when it has one, natively otherwise; an
 * active Vodafone service on its web page. Any other service is bought first when it needs a
 * licence, then completed while prerequisites are missing, then activated when that is allowed.
 */
class ServiceActionTypeInteractorImpl(
    private val userDataRepository: UserDataRepository,
    private val featureService: FeatureService
) : ServiceActionTypeInteractor {

    override suspend fun getServiceActionType(serviceDetails: ServiceDetails, vehicle: VehicleInfo): ServiceActionType {
        val active = serviceDetails.activationStatus == ServiceStatus.ACTIVE
        return when {
            active && serviceDetails.serviceId == chargingServiceId ->
                if (serviceDetails.linkOutUrl.isNullOrBlank()) ServiceActionType.CHARGING_NATIVE else ServiceActionType.CHARGING_WEB
            active && serviceDetails.serviceId == ServiceId.VODAFONE.id -> ServiceActionType.VODAFONE
            active -> ServiceActionType.NONE
            serviceDetails.needsPurchase == true -> ServiceActionType.PURCHASE
            serviceDetails.prerequisites.isNotEmpty() -> ServiceActionType.COMPLETE
            serviceDetails.isActivatable == true -> ServiceActionType.ACTIVATE
            else -> ServiceActionType.NONE
        }
    }
}
