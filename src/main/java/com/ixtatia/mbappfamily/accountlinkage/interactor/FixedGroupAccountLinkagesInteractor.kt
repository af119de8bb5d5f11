/*
 * Keeps one account linkage group current by name and refreshes it through the loader. Pausing
 * goes through the loader and then reloads the group. Observation calls are forwarded to the
 * injected observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

internal class FixedGroupAccountLinkagesInteractor internal constructor(private val loader: AccountLinkageLoader, accountGroup: AccountLinkageGroup,
                                                                        accountLinkageObservable: AccountLinkageObservable) : GroupAccountLinkagesInteractor, AccountLinkageObservable by accountLinkageObservable {
    /**
     * Starts as the constructor group and is replaced after each successful load; only its name is
     * used to find it in fresh data.
     */
    private var group = accountGroup

    override suspend fun loadGroup(): AsyncResult<AccountLinkageGroup, ResponseError<out RequestError>> {
        return loader.loadGroups()
            .map {
                // If no loaded group has that name, including when the list is empty, the stored
                // group is kept. For example, loaded groups [A, B] with stored group C give C.
                it.firstOrNull { grp -> grp.name == group.name }
                    ?: group
            }
            .onSuccessContinue { newGroup ->
                this.group = newGroup
            }
    }

    /**
     * A failed pause skips the reload, and the caller gets the pause call's result.
     */
    override suspend fun pauseAccount(isPaused: Boolean, accountType: AccountType): AsyncResult<Unit, ResponseError<out RequestError>> =
        loader.pauseAccount(isPaused, accountType)
            .onSuccessContinue { loadGroup() }
}
