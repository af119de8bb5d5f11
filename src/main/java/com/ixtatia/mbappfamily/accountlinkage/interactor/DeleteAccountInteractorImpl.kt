/*
 * Deletes one account linkage for the vehicle given at construction and returns that linkage
 * marked as disconnected. The repository is called only when the linkage has an account type.
 * Otherwise an error result comes back without any request being made. Repository errors are
 * passed on unchanged.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountConnectionState
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

internal class DeleteAccountInteractorImpl(private val finOrVin: String, private val linkageService: AccountLinkageRepository) : DeleteAccountInteractor {
    override suspend fun deleteAccount(linkage: AccountLinkage): AsyncResult<AccountLinkage, ResponseError<out RequestError>> {
        val vendorId = linkage.vendorId
        // A missing account type is logged and ends the call early with a local error, before the
        // repository is reached.
        val accountType = linkage.accountType ?: run {
            MBLoggerKit.e("Aborted deletion since accountType was null.")
            return AsyncResult.Error(ResponseError.requestError(NoAccountTypeGivenError()))
        }
        // Only a success triggers the local update, and the returned linkage is built from the one
        // passed in rather than from the response value.
        return when (val result = linkageService.deleteAccountAwait(finOrVin, vendorId, accountType)) {
            is AsyncResult.Success -> AsyncResult.Success(value = updateLinkage(linkage))
            is AsyncResult.Error -> AsyncResult.Error(result.error)
        }
    }

    // Marks the linkage as disconnected and clears the second property; all other values are kept.
    private fun updateLinkage(linkage: AccountLinkage) = linkage.copy(AccountConnectionState.DISCONNECTED, null)

    private class NoAccountTypeGivenError : RequestError
}
