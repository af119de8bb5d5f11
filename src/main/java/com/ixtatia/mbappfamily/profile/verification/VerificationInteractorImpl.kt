/*
 * Starts a verification transaction in the user ID verification repository for a new e-mail
 * address or phone number, taking the type from VerificationUser.isMail.
 */
package com.ixtatia.mbappfamily.profile.verification

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType

class VerificationInteractorImpl(
    private val userIdVerificationRepository: UserIdVerificationRepository
) : VerificationInteractor {

    /**
     * isMail true sends the subject as EMAIL, and false sends it as MOBILE_PHONE_NUMBER; the
     * repository's result is returned unchanged.
     */
    override suspend fun startVerification(user: VerificationUser): AsyncResult<Unit, ResponseError<out RequestError>> =
        userIdVerificationRepository.startTransactionAwait(
            VerificationTransaction(if (user.isMail) VerificationType.EMAIL else VerificationType.MOBILE_PHONE_NUMBER, user.subject)
        )
}
