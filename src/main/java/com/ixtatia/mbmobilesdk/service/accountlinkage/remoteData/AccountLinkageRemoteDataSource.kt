/*
 * Declares the suspending network calls for a vehicle's linked accounts, all keyed by finOrVin:
 * listing account groups, reading radio accounts, deleting one vendor's account of a type and
 * pausing a whole account type. Each call returns an AsyncResult holding either the value or a
 * ResponseError, so callers check the result rather than catch exceptions.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.SiriusXmAccounts

interface AccountLinkageRemoteDataSource {
    /**
     * serviceIds and connectRedirectUrl are nullable and passed through as given.
     */
    suspend fun fetchAccountsAwait(finOrVin: String, serviceIds: List<String>?, connectRedirectUrl: String?): AsyncResult<List<AccountLinkageGroup>, ResponseError<RequestError>>
    suspend fun fetchSiriusXmAccountsAwait(finOrVin: String): AsyncResult<SiriusXmAccounts, ResponseError<RequestError>>
    suspend fun deleteAccountAwait(finOrVin: String, vendorId: String, accountType: AccountType): AsyncResult<Unit, ResponseError<RequestError>>
    /**
     * Pausing targets an account type, not a single vendor.
     */
    suspend fun pauseAccountAwait(finOrVin: String, accountType: AccountType, isPaused: Boolean): AsyncResult<Unit, ResponseError<RequestError>>
}
