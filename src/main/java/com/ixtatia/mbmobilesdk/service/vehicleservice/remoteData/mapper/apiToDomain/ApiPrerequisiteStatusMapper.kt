/*
 * Maps the three backend prerequisite statuses to their domain namesakes.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteStatus
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteStatus

internal object ApiPrerequisiteStatusMapper : ApiToDomainMapper<ApiPrerequisiteStatus, PrerequisiteStatus?> {
    /**
     * Every branch returns a value, so the nullable return type, which comes from the interface's
     * type argument, never carries null here.
     */
    override fun mapToDomain(input: ApiPrerequisiteStatus): PrerequisiteStatus? = when (input) {
        ApiPrerequisiteStatus.UNKNOWN -> PrerequisiteStatus.UNKNOWN
        ApiPrerequisiteStatus.NOT_SET -> PrerequisiteStatus.NOT_SET
        ApiPrerequisiteStatus.PENDING -> PrerequisiteStatus.PENDING
    }
}
