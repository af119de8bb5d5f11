/*
 * Declares the suspending read, create and delete operations on one vehicle's valet protect area,
 * addressed by FIN or VIN. Each operation returns an AsyncResult holding either its value or a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem

/** The valet protect area of a vehicle. */
interface ValetProtectRepository {
    /**
     * The distance unit is an input of the fetch. The item type in the result is nullable, so
     * callers must handle a result without an item.
     */
    suspend fun fetchValetProtectItemAwait(finOrVin: String, unit: DistanceUnit): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>>
    suspend fun createValetProtectItemAwait(finOrVin: String, item: ValetProtectItem): AsyncResult<ValetProtectItem?, ResponseError<out RequestError>>
    suspend fun deleteValetProtectItemAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
