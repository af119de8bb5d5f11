/*
 * Converts the API preparation phase status into the domain enum by constant name.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPreparationPhaseStatus
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPreparationPhaseStatus

/** The constants carry the same names on both sides. */
object DigitalKeyPreparationPhaseStatusMapper : ApiToDomainMapper<ApiDigitalKeyPreparationPhaseStatus, DigitalKeyPreparationPhaseStatus> {
    /**
     * valueOf throws IllegalArgumentException when the input's name matches no
     * DigitalKeyPreparationPhaseStatus constant, so adding an API constant also requires a domain
     * one.
     */
    override fun mapToDomain(input: ApiDigitalKeyPreparationPhaseStatus): DigitalKeyPreparationPhaseStatus = DigitalKeyPreparationPhaseStatus.valueOf(input.name)
}
