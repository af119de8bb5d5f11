/*
 * Requests a login TAN for a user name by sending LoginData built from that name and the country
 * code read at call time. After the repository's value is logged, success is mapped to Unit; a
 * failure is logged and returned to the caller.
 */
package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository

import mercedesbenz.feature.common.utils.extensions.mapSuccess
import mercedesbenz.feature.common.utils.extensions.re

class RequestTanLoginInteractorImpl(private val tanRepository: TanRepository,
                                    private val countryCodeProvider: () -> String
) : RequestTanInteractor {
    override suspend fun requestTan(userName: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return tanRepository.fetchTanAwait(LoginData(userName, countryCodeProvider())).mapSuccess {
            // The lambda's Unit result becomes the success value, which matches the declared
            // return type.
            MBLoggerKit.d("Requested TAN. username = $it")
        }.onFailure {
            MBLoggerKit.re("Failed to request TAN.", it)
        }
    }
}
