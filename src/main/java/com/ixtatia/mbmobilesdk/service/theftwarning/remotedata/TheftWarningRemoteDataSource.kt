/*
 * The backend call that resets a vehicle's last theft warning; on success it carries only Unit and
 * no data.
 */
package com.ixtatia.mbmobilesdk.service.theftwarning.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

interface TheftWarningRemoteDataSource {
    suspend fun resetTheftWarningAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
