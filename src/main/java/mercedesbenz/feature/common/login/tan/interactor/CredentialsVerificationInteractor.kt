/*
 * Finishes the verification form of TAN checking. It wraps the credentials in a
 * VerificationConfirmation of the configured type, with the user name as the new user name and the
 * password as the one-time password, sends it to the repository and reports the result through the
 * callback.
 */
package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.login.domain.login.LoginFailure
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType

class CredentialsVerificationInteractor(
        private val userIdVerificationRepository: UserIdVerificationRepository,
        private val verificationType: VerificationType
) : TanVerificationInteractor {
    override suspend fun verifyTan(credentials: UserCredentials, callback: TanVerificationInteractor.Callback) {
        val conTransaction = VerificationConfirmation(
                confirmationType = verificationType,
                newUserName = credentials.userName,
                oneTimePassword = credentials.password ?: run {
                    callback.onVerificationFailure(LoginFailure.MISSING_USER_ACCOUNT)
                    // The labelled return leaves verifyTan itself from inside the run block, so no
                    // confirmation is built.
                    return@verifyTan
                }
        )
        userIdVerificationRepository.confirmTransactionAwait(conTransaction)
                .onSuccess {
                    callback.onSuccess()
                }.onFailure {
                    // The checks run in order. Unlike the login interactor, a bad request is read
                    // as a wrong TAN, so HttpError.BadRequest gives ONE_TIME_PASSWORD_INCORRECT,
                    // and anything unmatched goes to onUnknownError.
                    when {
                        it.requestError is HttpError.Conflict -> {
                            callback.onVerificationFailure(
                                    LoginFailure.ACCOUNT_ALREADY_TAKEN)
                        }
                        it.requestError is LoginFailure -> {
                            callback.onVerificationFailure(it.requestError as LoginFailure)
                        }
                        it.requestError is HttpError.BadRequest -> {
                            callback.onVerificationFailure(LoginFailure.ONE_TIME_PASSWORD_INCORRECT)
                        }
                        else -> callback.onUnknownError(it)
                    }

                }
    }
}
