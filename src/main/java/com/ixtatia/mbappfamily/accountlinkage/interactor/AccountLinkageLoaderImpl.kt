/*
 * Fetches a vehicle's account linkage groups from the repository and refreshes single accounts by
 * fetching all groups again. Repository failures are logged in onFailure and passed on unchanged
 * to the caller. refreshAccount and refreshAccountByName each call loadGroups again and search the
 * flattened accounts. Because of this, every refresh costs a full fetch.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import mercedesbenz.feature.common.utils.extensions.re

internal class AccountLinkageLoaderImpl(
    private val accountLinkageRepository: AccountLinkageRepository,
    private val finOrVin: String,
    private val serviceIds: List<Int>?,
    private val redirectUri: String?
) : AccountLinkageLoader {

    override suspend fun loadGroups(): AsyncResult<List<AccountLinkageGroup>, ResponseError<RequestError>> {
        return accountLinkageRepository.fetchAccountsAwait(
            finOrVin = finOrVin,
            assignedTo = serviceIds?.map { it.toString() },
            redirectUri = redirectUri
        ).onFailure {
            MBLoggerKit.re(message = "Failed to fetch account groups.", error = it)
        }
    }

    override suspend fun pauseAccount(
        isPaused: Boolean,
        accountType: AccountType?
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        return accountLinkageRepository.pauseAccountAwait(
            finOrVin = finOrVin,
            accountType = accountType,
            isPause = isPaused
        ).onFailure {
            MBLoggerKit.re(message = "Failed to set pause mode as $isPaused for account.", error = it)
        }
    }

    override suspend fun refreshAccount(linkage: AccountLinkage): AccountLinkage? {
        // Matches on vendorId alone, so the refreshed linkage may differ from the passed one in
        // every other field.
        return refreshBy { it.vendorId == linkage.vendorId }
    }

    override suspend fun refreshAccountByName(name: String): AccountLinkage? {
        // Either an exact vendorId or a case-insensitive display name matches. For example,
        // "charge" finds an account whose vendorDisplayName is "Charge".
        return refreshBy { it.vendorId == name || it.vendorDisplayName.equals(name, ignoreCase = true) }
    }

    private suspend fun refreshBy(condition: (AccountLinkage) -> Boolean): AccountLinkage? {
        // A failed fetch yields null, the same as no match, so the caller cannot tell the two
        // apart. The failure has already been logged by loadGroups.
        return when (val loadingState = loadGroups()) {
            is AsyncResult.Success -> {
                // The sequence walks groups and their accounts in order and stops at the first
                // match. If two accounts match, the one in the earlier group wins.
                loadingState.value.asSequence()
                    .flatMap { it.accounts }
                    .firstOrNull(condition)
            }
            is AsyncResult.Error -> null
        }
    }
}
