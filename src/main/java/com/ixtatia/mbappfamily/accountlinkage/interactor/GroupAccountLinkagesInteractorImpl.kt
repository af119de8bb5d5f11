/*
 * Loads all account linkage groups through the loader and narrows a successful result to the one
 * group whose account type matches the type given at construction, turning a missing match into an
 * error. Pausing is passed straight to the loader, and the observer methods are delegated to the
 * supplied observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import mercedesbenz.feature.common.utils.extensions.mapSuccessResult

class GroupAccountLinkagesInteractorImpl(
    private val loader: AccountLinkageLoader,
    private val type: AccountType?,
    accountLinkageObservable: AccountLinkageObservable
) : GroupAccountLinkagesInteractor,
    AccountLinkageObservable by accountLinkageObservable {

    override suspend fun loadGroup() =
        loader.loadGroups().mapSuccessResult { groups ->
            val group = groups.firstOrNull { it.accountType == type }

            if (group != null)
                AsyncResult.Success(group)
            else
                AsyncResult.Error(ResponseError.requestError(NoAccountGroupAvailableError()))
        }

    override suspend fun pauseAccount(isPaused: Boolean, accountType: AccountType): AsyncResult<Unit, ResponseError<out RequestError>> {
        return loader.pauseAccount(isPaused, accountType)
    }

    private class NoAccountGroupAvailableError : RequestError
}
