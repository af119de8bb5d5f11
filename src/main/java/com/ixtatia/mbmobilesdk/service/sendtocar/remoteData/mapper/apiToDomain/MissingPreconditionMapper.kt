/*
 * Converts a list of backend missing-precondition values, such as the list inside
 * ApiMissingPreconditions, into the domain MissingPrecondition error, with one domain constant per
 * entry in the same order.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiMbAppsMissingPrecondition
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.MissingPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPrecondition

internal object MissingPreconditionMapper : ApiToDomainMapper<List<ApiMbAppsMissingPrecondition>, MissingPrecondition> {
    /**
     * The input here is non-null, unlike in ApiSendToCarCapabilitiesMapper; an empty list gives a
     * MissingPrecondition with no preconditions.
     */
    override fun mapToDomain(input: List<ApiMbAppsMissingPrecondition>) = MissingPrecondition(
        preconditions = input.map {
            when (it) {
                ApiMbAppsMissingPrecondition.MBAPPS_ENABLE_MBAPPS -> SendToCarPrecondition.MBAPPS_ENABLE_MBAPPS
                ApiMbAppsMissingPrecondition.MBAPPS_REGISTER_USER -> SendToCarPrecondition.MBAPPS_REGISTER_USER
            }
        }
    )
}
