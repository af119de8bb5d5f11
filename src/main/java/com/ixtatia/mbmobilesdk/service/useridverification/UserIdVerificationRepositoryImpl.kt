/*
 * Implements the verification repository by handing each call straight to the injected client,
 * with no mapping, caching or retries. Results and errors come back from the client unchanged.
 */
package com.ixtatia.mbmobilesdk.service.useridverification

import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.UserIdVerificationClient
import javax.inject.Inject

internal class UserIdVerificationRepositoryImpl @Inject constructor(
    private val client: UserIdVerificationClient
) : UserIdVerificationRepository {

    override suspend fun startTransactionAwait(transaction: VerificationTransaction) =
        client.startTransaction(transaction)

    /**
     * Nothing here checks that a transaction was started first; the client's result is returned as
     * is.
     */
    override suspend fun confirmTransactionAwait(confirmation: VerificationConfirmation) =
        client.confirmTransaction(confirmation)
}
