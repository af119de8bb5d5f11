/*
 * Contract for a screen of one account group: load that group, pause or resume its accounts by
 * type, and register observers for changed linkages through the inherited
 * AccountLinkageObservable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

/**
 * The accounts of the one group a provider overview shows, and the pause of its type.
 */
interface GroupAccountLinkagesInteractor : AccountLinkageObservable {
    /**
     * The error type is ResponseError<out RequestError>, so implementations may report any
     * RequestError subtype.
     */
    suspend fun loadGroup(): AsyncResult<AccountLinkageGroup, ResponseError<out RequestError>>

    suspend fun pauseAccount(isPaused: Boolean, accountType: AccountType): AsyncResult<Unit, ResponseError<out RequestError>>
}
