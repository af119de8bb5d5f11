/*
 * Finishes the login form of TAN verification by logging in through MBIngressKit with the given
 * credentials and turning the outcome into exactly one callback call.
 */
package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.login.domain.login.LoginFailure
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials

class CredentialsLoginInteractor(private val ingressKit: MBIngressKit)
    : TanVerificationInteractor {
    override suspend fun verifyTan(credentials: UserCredentials,
                                   callback: TanVerificationInteractor.Callback) {
        ingressKit.login(credentials)
                .onSuccess {
                    // Only the user name is logged, not the password.
                    MBLoggerKit.d("Logged in with ${credentials.userName}.")
                    callback.onSuccess()
                }.onFailure {
                    // The order matters here. An HTTP conflict is reported as
                    // ACCOUNT_ALREADY_TAKEN, a LoginFailure error is passed on as it is, and any
                    // other failure goes whole to onUnknownError.
                    when {
                        (it.requestError is HttpError.Conflict) -> {
                            callback.onVerificationFailure(LoginFailure.ACCOUNT_ALREADY_TAKEN)
                        }
                        (it.requestError is LoginFailure) -> {
                            callback.onVerificationFailure(it.requestError as LoginFailure)
                        }
                        else -> callback.onUnknownError(it)
                    }
                }
    }

}
