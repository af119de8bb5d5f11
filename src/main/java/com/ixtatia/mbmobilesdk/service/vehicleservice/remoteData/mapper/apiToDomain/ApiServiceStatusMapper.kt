/*
 * Maps backend service statuses to the domain statuses of the same name, one to one.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiServiceStatus
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus

internal object ApiServiceStatusMapper : ApiToDomainMapper<ApiServiceStatus, ServiceStatus?> {
    /**
     * Exhaustive without else, so a new backend status breaks compilation until it is mapped; no
     * branch returns null.
     */
    override fun mapToDomain(input: ApiServiceStatus): ServiceStatus? = when (input) {
        ApiServiceStatus.UNKNOWN -> ServiceStatus.UNKNOWN
        ApiServiceStatus.ACTIVE -> ServiceStatus.ACTIVE
        ApiServiceStatus.INACTIVE -> ServiceStatus.INACTIVE
        ApiServiceStatus.ACTIVATION_PENDING -> ServiceStatus.ACTIVATION_PENDING
        ApiServiceStatus.DEACTIVATION_PENDING -> ServiceStatus.DEACTIVATION_PENDING
    }
}
