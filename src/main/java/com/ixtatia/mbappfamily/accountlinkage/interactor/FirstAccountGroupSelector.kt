/*
 * Picks the first account linkage group from a list and turns an empty list into an error result.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup

internal class FirstAccountGroupSelector {
    /**
     * The list order alone decides the pick, and the empty case uses the error type declared on
     * FirstGroupAccountLinkagesInteractor.
     */
    suspend operator fun invoke(groups: List<AccountLinkageGroup>): AsyncResult<AccountLinkageGroup, ResponseError<out RequestError>> = when (val first = groups.firstOrNull()) {
        null -> AsyncResult.Error(ResponseError.requestError(FirstGroupAccountLinkagesInteractor.NoAccountGroupAvailableError()))
        else -> AsyncResult.Success(value = first)
    }
}
