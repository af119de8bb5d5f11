package com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

interface AccountLinkageRemoteDataSource {
    suspend fun fetchAccountsAwait(finOrVin: String, serviceIds: List<String>?, connectRedirectUrl: String?)
    suspend fun fetchSiriusXmAccountsAwait(finOrVin: String)
    suspend fun deleteAccountAwait(finOrVin: String, vendorId: String, accountType: AccountType)
    suspend fun pauseAccountAwait(finOrVin: String, accountType: AccountType, isPaused: Boolean)
}
