package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup

/**
 * All account groups of the vehicle, for the account types overview, and the changes of their linkages.
 */
interface ObservableAccountLinkagesInteractor : AccountLinkageObservable {
    suspend fun loadAccounts(): AsyncResult<List<AccountLinkageGroup>, ResponseError<RequestError>>
}
