/*
 * Fetches, creates and deletes the valet protect item of a vehicle through ValetprotectApi. Each
 * method builds a fresh executor, runs one API call inside it and turns the outcome into an
 * AsyncResult carrying either the mapped value or a ResponseError. Fetch and create map the
 * ApiValetProtectItem reply to the domain model. Delete expects no body and yields Unit.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ValetprotectApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.mapper.apitodomain.ValetProtectItemMapper
import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.mapper.domaintoapi.ApiValetProtectItemMapper

class ValetProtectRemoteDataSourceImpl(
    private val api: ValetprotectApi
) : ValetProtectRemoteDataSource {

    override suspend fun fetchValetProtectItemAwait(
        vin: String,
        unit: DistanceUnit
    ): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>> {
        val getExecutor = MappableRequestExecutor<ApiValetProtectItem, ValetProtectItem>(
            mapper = ValetProtectItemMapper::mapToDomain
        )
        // The distance unit is sent as the enum constant's name, so renaming a DistanceUnit
        // constant changes the value the API receives.
        return getExecutor.execute { api.getValetProtectItem(finOrVin = vin, unit = unit.name) }.toAsyncResult()
    }

    override suspend fun createValetProtectItemAwait(
        vin: String,
        item: ValetProtectItem
    ): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>> {
        val postExecutor = MappableRequestExecutor<ApiValetProtectItem, ValetProtectItem>(
            mapper = ValetProtectItemMapper::mapToDomain
        )
        return postExecutor.execute {
            // The domain item is converted to its API form for the request body, and the returned
            // item is mapped back to the domain model.
            api.postValetProtectItem(finOrVin = vin, body = ApiValetProtectItemMapper.mapToApi(item))
        }.toAsyncResult()
    }

    override suspend fun deleteValetProtectItemAwait(
        vin: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // No mapper is needed because a successful delete carries no response body and resolves to
        // Unit.
        val deleteExecutor = EmptyResponseBodyExecutor()
        return deleteExecutor.execute {
            api.deleteValetProtectItem(finOrVin = vin)
        }.toAsyncResult()
    }
}
