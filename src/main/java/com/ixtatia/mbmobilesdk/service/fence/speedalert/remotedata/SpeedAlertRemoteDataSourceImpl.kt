/*
 * Exposes the speed alert violation endpoints as suspend calls that return an AsyncResult. Each
 * method hands an API call to a request executor and converts the outcome with toAsyncResult.
 * Fetching maps the API list to domain violations, while both deletions use an executor for
 * responses without a body. The class keeps no state beyond the injected API.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.SpeedalertApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedalertViolation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedAlertViolation
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedUnit
import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.mapper.apitodomain.SpeedAlertViolationMapper

internal class SpeedAlertRemoteDataSourceImpl(
    private val api: SpeedalertApi
) : SpeedAlertRemoteDataSource {

    override suspend fun fetchViolationsAwait(
        finOrVin: String,
        unit: SpeedUnit
    ): AsyncResult<List<SpeedAlertViolation>, ResponseError<out RequestError>> {
        // The mapper converts each ApiSpeedalertViolation into the domain model one to one, so the
        // result keeps the list's order.
        return MappableRequestExecutor(
            mapper = { apiSpeedAlertViolationList: List<ApiSpeedalertViolation> ->
                apiSpeedAlertViolationList.map { SpeedAlertViolationMapper.mapToDomain(it) }
            }
        ).execute {
            // The unit is sent as the enum constant's name, so renaming a SpeedUnit constant
            // changes the value sent to the server.
            api.getSpeedalertViolations(finOrVin = finOrVin, unit = unit.name)
        }.toAsyncResult()
    }

    override suspend fun deleteViolationsAwait(
        finOrVin: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The delete call returns no body, so success carries Unit.
        return EmptyResponseBodyExecutor(
        ).execute {
            api.deleteSpeedalertViolations(
                finOrVin = finOrVin
            )
        }.toAsyncResult()
    }

    /**
     * Removes a single violation by its id, whereas deleteViolationsAwait removes every violation
     * for the vehicle.
     */
    override suspend fun deleteViolationAwait(
        finOrVin: String,
        violationId: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(
        ).execute {
            api.deleteSpeedalertViolation(
                finOrVin = finOrVin,
                id = violationId
            )
        }.toAsyncResult()
    }

}
