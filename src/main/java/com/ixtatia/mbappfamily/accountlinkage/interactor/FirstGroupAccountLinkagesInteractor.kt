/*
 * Serves a screen that shows a single account group: it loads the vehicle's groups through the
 * loader and keeps one of them, passes pause requests straight on, and delegates observer
 * registration to the given observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import mercedesbenz.feature.common.utils.extensions.mapSuccessResult

/**
 * The group of the loader's services: the first group it loads (an error when there is none).
 */
class FirstGroupAccountLinkagesInteractor(
    private val loader: AccountLinkageLoader,
    accountLinkageObservable: AccountLinkageObservable
) : GroupAccountLinkagesInteractor, AccountLinkageObservable by accountLinkageObservable {

    override suspend fun loadGroup(): AsyncResult<AccountLinkageGroup, ResponseError<out RequestError>> =
        loader.loadGroups().mapSuccessResult<List<AccountLinkageGroup>, ResponseError<out RequestError>, AccountLinkageGroup> {
            // A new FirstAccountGroupSelector is invoked on the loaded list each time; its result
            // becomes the success value.
            FirstAccountGroupSelector()(it)
        }

    /**
     * accountType is non-null here although the loader also accepts null.
     */
    override suspend fun pauseAccount(isPaused: Boolean, accountType: AccountType): AsyncResult<Unit, ResponseError<out RequestError>> =
        loader.pauseAccount(isPaused, accountType)

    /** No account group was loaded. */
    class NoAccountGroupAvailableError : RequestError
}
