package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

/**
 * Loads the account linkage groups of one vehicle, pauses the accounts of a type, and reloads a
 * single account (null when it is gone or the load failed).
 */
interface AccountLinkageLoader {
    suspend fun loadGroups(): AsyncResult<List<AccountLinkageGroup>, ResponseError<RequestError>>

    suspend fun pauseAccount(isPaused: Boolean, accountType: AccountType?): AsyncResult<Unit, ResponseError<RequestError>>

    suspend fun refreshAccount(linkage: AccountLinkage): AccountLinkage?

    suspend fun refreshAccountByName(name: String): AccountLinkage?
}
