/*
 * Maps backend service rights to the domain rights of the same name.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiServiceRight
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight

internal object ApiServiceRightMapper : ApiToDomainMapper<ApiServiceRight, ServiceRight?> {
    /**
     * Every branch returns a value, so null never comes out, and no branch yields the domain's
     * UNKNOWN right.
     */
    override fun mapToDomain(input: ApiServiceRight): ServiceRight? = when (input) {
        ApiServiceRight.READ -> ServiceRight.READ
        ApiServiceRight.ACTIVATE -> ServiceRight.ACTIVATE
        ApiServiceRight.DEACTIVATE -> ServiceRight.DEACTIVATE
        ApiServiceRight.EXECUTE -> ServiceRight.EXECUTE
        ApiServiceRight.MANAGE -> ServiceRight.MANAGE
    }
}
