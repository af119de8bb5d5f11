/*
 * Contract for sending a fresh TAN to a user name. Success carries no value, and a failure carries
 * a response error.
 */
package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * Sends the user a new TAN.
 */
interface RequestTanInteractor {
    suspend fun requestTan(userName: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
