/*
 * Copies a backend checkbox's id, text and mandatory flag unchanged into a domain Checkbox, nulls
 * included.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteCheckboxesInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Checkbox

internal object ApiPrerequisiteCheckboxMapper : ApiToDomainMapper<ApiPrerequisiteCheckboxesInner, Checkbox> {
    override fun mapToDomain(input: ApiPrerequisiteCheckboxesInner) = Checkbox(
        id = input.id,
        text = input.text,
        mandatory = input.mandatory
    )
}
