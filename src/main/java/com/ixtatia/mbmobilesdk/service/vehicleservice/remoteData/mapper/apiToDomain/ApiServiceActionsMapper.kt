/*
 * Maps backend service actions to the domain actions of the same name.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiServiceActions
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction

internal object ApiServiceActionsMapper : ApiToDomainMapper<ApiServiceActions, ServiceAction?> {
    /**
     * Only three domain actions come out of this mapper: no branch yields UPDATE_TRUST_LEVEL, and
     * none returns null despite the nullable type.
     */
    override fun mapToDomain(input: ApiServiceActions): ServiceAction? = when (input) {
        ApiServiceActions.SET_DESIRED_ACTIVE -> ServiceAction.SET_DESIRED_ACTIVE
        ApiServiceActions.SET_DESIRED_INACTIVE -> ServiceAction.SET_DESIRED_INACTIVE
        ApiServiceActions.PURCHASE_LICENSE -> ServiceAction.PURCHASE_LICENSE
    }
}
