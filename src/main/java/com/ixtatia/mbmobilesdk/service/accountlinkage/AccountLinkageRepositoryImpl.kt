/*
 * Implements the repository by handing each call to the injected AccountLinkageRemoteDataSource
 * and returning its AsyncResult unchanged.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.AccountLinkageRemoteDataSource
import javax.inject.Inject

/** Nothing is stored; every call goes to the backend. */
internal class AccountLinkageRepositoryImpl @Inject constructor(
    private val remoteDataSource: AccountLinkageRemoteDataSource
) : AccountLinkageRepository {

    /**
     * A null assignedTo or redirectUri is forwarded as null and not replaced here.
     */
    override suspend fun fetchAccountsAwait(finOrVin: String, assignedTo: List<String>?, redirectUri: String?) =
        remoteDataSource.fetchAccountsAwait(finOrVin, assignedTo, redirectUri)

    /**
     * Success and error results come back exactly as the data source gives them, with no retry or
     * mapping in this layer.
     */
    override suspend fun deleteAccountAwait(finOrVin: String, vendorId: String, accountType: AccountType) =
        remoteDataSource.deleteAccountAwait(finOrVin, vendorId, accountType)

    // An account without a type is paused as UNKNOWN.
    override suspend fun pauseAccountAwait(finOrVin: String, accountType: AccountType?, isPause: Boolean) =
        remoteDataSource.pauseAccountAwait(finOrVin, accountType ?: AccountType.UNKNOWN, isPause)
}
