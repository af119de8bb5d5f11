package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * Unlinks an account from the vehicle; the result is the linkage as it stands afterwards.
 */
interface DeleteAccountInteractor {
    suspend fun deleteAccount(linkage: AccountLinkage): AsyncResult<AccountLinkage, ResponseError<out RequestError>>
}
