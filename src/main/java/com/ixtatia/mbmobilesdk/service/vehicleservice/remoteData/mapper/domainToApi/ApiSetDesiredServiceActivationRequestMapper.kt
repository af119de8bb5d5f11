/*
 * Builds the backend request that sets the desired activation state of several services from a
 * list of wishes.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.domainToApi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetDesiredServiceActivationRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetDesiredServiceActivationRequestServicesInner
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetDesiredServiceActivationRequestServicesInner.DesiredServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire

internal object ApiSetDesiredServiceActivationRequestMapper {
    fun mapToApi(desires: List<ServiceStatusDesire>) = ApiSetDesiredServiceActivationRequest(
        services = desires.map {
            ApiSetDesiredServiceActivationRequestServicesInner(
                serviceId = it.serviceId.toLong(),
                desiredServiceStatus = if (it.activate) DesiredServiceStatus.ACTIVE else DesiredServiceStatus.INACTIVE
            )
        }
    )
}
