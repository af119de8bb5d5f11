package com.ixtatia.mbmobilesdk.service.accountlinkage.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

/** Third-party accounts (music, office, smart home ...) linked to a vehicle. */
interface AccountLinkageRepository {

    /** [assignedTo] are the ids of the services whose accounts are asked for; [redirectUri] is where a connect flow returns to. */
    suspend fun fetchAccountsAwait(
        finOrVin: String,
        assignedTo: List<String>? = null,
        redirectUri: String? = null
    ): AsyncResult<List<AccountLinkageGroup>, ResponseError<RequestError>>

    suspend fun deleteAccountAwait(
        finOrVin: String,
        vendorId: String,
        accountType: AccountType
    ): AsyncResult<Unit, ResponseError<RequestError>>

    suspend fun pauseAccountAwait(
        finOrVin: String,
        accountType: AccountType?,
        isPause: Boolean
    ): AsyncResult<Unit, ResponseError<RequestError>>
}
