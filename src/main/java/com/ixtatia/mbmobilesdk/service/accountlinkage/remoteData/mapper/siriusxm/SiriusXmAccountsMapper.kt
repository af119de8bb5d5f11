/*
 * Converts the backend's radio account response into SiriusXmAccounts by copying each field one to
 * one.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.mapper.siriusxm

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetSiriusXmAccountsResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.SiriusXmAccounts
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.SiriusXmSubscription
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.SiriusXmVehicle

internal object SiriusXmAccountsMapper : ApiToDomainMapper<ApiGetSiriusXmAccountsResponse, SiriusXmAccounts> {

    /**
     * Null subscription or vehicle lists become empty lists, so the domain lists are never null
     * and an empty response gives empty lists, not an error.
     */
    override fun mapToDomain(input: ApiGetSiriusXmAccountsResponse) = SiriusXmAccounts(
        subscriptionNumber = input.subscriptionNumber,
        subscriptions = input.subscriptions.orEmpty().map {
            // Arguments are positional, so their order must follow the SiriusXmSubscription
            // constructor: name, package, start, end.
            SiriusXmSubscription(it.subscriptionName, it.packageId, it.startDate, it.endDate)
        },
        vehicles = input.vehicles.orEmpty().map {
            SiriusXmVehicle(it.deviceId, it.audioDeactDate, it.audioDeactType)
        }
    )
}
