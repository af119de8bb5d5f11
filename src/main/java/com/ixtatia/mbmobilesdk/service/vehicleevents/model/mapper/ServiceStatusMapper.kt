/*
 * Translates the generated ServiceStatus enum into the domain ServiceStatus through a fixed
 * five-entry lookup table. It implements DomainMapper, so it can be passed wherever that interface
 * is expected.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.ServiceStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus as DomainServiceStatus

internal object ServiceStatusMapper :
    DomainMapper<ServiceStatus, DomainServiceStatus> {
    override fun mapToDomain(input: ServiceStatus) =
        map[input] ?: DomainServiceStatus.UNKNOWN

    private val map = mapOf(
        ServiceStatus.SERVICE_STATUS_UNKNOWN to DomainServiceStatus.UNKNOWN,
        ServiceStatus.SERVICE_STATUS_ACTIVE to DomainServiceStatus.ACTIVE,
        ServiceStatus.SERVICE_STATUS_INACTIVE to DomainServiceStatus.INACTIVE,
        ServiceStatus.SERVICE_STATUS_ACTIVATION_PENDING to DomainServiceStatus.ACTIVATION_PENDING,
        ServiceStatus.SERVICE_STATUS_DEACTIVATION_PENDING to DomainServiceStatus.DEACTIVATION_PENDING,
    )
}
