/*
 * Declares the backend-facing valet protect operations for one vehicle identified by vin: fetch,
 * create and delete. Each suspends until an AsyncResult with the value or a ResponseError is
 * available.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem

interface ValetProtectRemoteDataSource {
    suspend fun fetchValetProtectItemAwait(vin: String, unit: DistanceUnit): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>>
    suspend fun createValetProtectItemAwait(vin: String, item: ValetProtectItem): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>>
    /**
     * A successful delete carries only Unit.
     */
    suspend fun deleteValetProtectItemAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
