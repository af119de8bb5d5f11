package com.ixtatia.mbmobilesdk.service.theftwarning

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/** Resets the last theft warning of a vehicle; the user confirms it with the PIN. */
interface TheftWarningRepository {
    suspend fun resetTheftWarningAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
