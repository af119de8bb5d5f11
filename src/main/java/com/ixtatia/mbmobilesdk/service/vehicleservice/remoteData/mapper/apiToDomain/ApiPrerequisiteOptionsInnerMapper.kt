/*
 * Turns a backend prerequisite option into the domain one. The option name maps to the
 * communication option of the same name, and each missing field maps to the matching domain field.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteOption
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteOptionAction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteOptionsInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.CommunicationOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingField
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption

internal object ApiPrerequisiteOptionsInnerMapper : ApiToDomainMapper<ApiPrerequisiteOptionsInner, PrerequisiteOption> {
    override fun mapToDomain(input: ApiPrerequisiteOptionsInner) = PrerequisiteOption(
        name = input.name?.let {
            when (it) {
                ApiPrerequisiteOption.EMAIL -> CommunicationOption.EMAIL
                ApiPrerequisiteOption.SMS -> CommunicationOption.SMS
                ApiPrerequisiteOption.LETTER -> CommunicationOption.LETTER
                ApiPrerequisiteOption.PHONE -> CommunicationOption.PHONE
                ApiPrerequisiteOption.UNKNOWN -> CommunicationOption.UNKNOWN
            }
        },
        missingField = input.missingFields?.map {
            when (it) {
                ApiPrerequisiteOptionAction.EMAIL -> MissingField.EMAIL
                ApiPrerequisiteOptionAction.MOBILE_PHONE -> MissingField.MOBILE_PHONE
            }
        } ?: emptyList()
    )
}
