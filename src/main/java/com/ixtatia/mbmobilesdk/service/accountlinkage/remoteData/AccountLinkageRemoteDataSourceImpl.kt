/*
 * Account-linkage calls are run against the generated AccountlinkageApi and handed back to callers
 * as async results. Each method runs one API call inside an executor's execute block and passes
 * the outcome through toAsyncResult. The fetch methods use MappableRequestExecutor, which turns
 * the response model into domain types. Delete and pause use EmptyResponseBodyExecutor because
 * their calls return no body to map. The class keeps no state beyond the injected api, so calls do
 * not depend on order.
 */
package com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AccountlinkageApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetAccountsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetSiriusXmAccountsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetPauseIntentForAccountTypeRequest
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.SiriusXmAccounts
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.mapper.siriusxm.SiriusXmAccountsMapper
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.model.ApiAccountLinkages
import com.ixtatia.mbmobilesdk.service.accountlinkage.remoteData.model.toAccountGroups

internal class AccountLinkageRemoteDataSourceImpl(
    private val api: AccountlinkageApi
) : AccountLinkageRemoteDataSource {

    /**
     * The mapper wraps the response's accountTypes in ApiAccountLinkages and converts them into
     * AccountLinkageGroup values.
     */
    override suspend fun fetchAccountsAwait(
        finOrVin: String,
        serviceIds: List<String>?,
        connectRedirectUrl: String?
    ) =
        MappableRequestExecutor<ApiGetAccountsResponse, List<AccountLinkageGroup>>(mapper = { ApiAccountLinkages(it.accountTypes).toAccountGroups() }).execute {
            // A null serviceIds is sent as an empty list. Each id is parsed with toInt, so "12"
            // becomes 12, and a non-numeric id throws NumberFormatException.
            api.getAccountsForVehicle(
                finOrVin = finOrVin,
                serviceIds = serviceIds?.map { serviceId ->
                    serviceId.toInt()
                } ?: emptyList(),
                connectRedirectURL = connectRedirectUrl
            )
        }.toAsyncResult()

    /**
     * Turning the SiriusXM response into SiriusXmAccounts is left entirely to
     * SiriusXmAccountsMapper.
     */
    override suspend fun fetchSiriusXmAccountsAwait(finOrVin: String) =
        MappableRequestExecutor<ApiGetSiriusXmAccountsResponse, SiriusXmAccounts>(mapper = { SiriusXmAccountsMapper.mapToDomain(it) }).execute {
            api.getSiriusXmAccounts(
                finOrVin = finOrVin
            )
        }.toAsyncResult()

    override suspend fun deleteAccountAwait(
        finOrVin: String,
        vendorId: String,
        accountType: AccountType
    ) =
        EmptyResponseBodyExecutor().execute {
            // The account type is sent as its enum constant name, so renaming a constant changes
            // what the server receives.
            api.deleteAccountForVehicle(
                finOrVin = finOrVin,
                vendorId = vendorId,
                accountType = accountType.name
            )
        }.toAsyncResult()

    override suspend fun pauseAccountAwait(
        finOrVin: String,
        accountType: AccountType,
        isPaused: Boolean
    ) =
        EmptyResponseBodyExecutor().execute {
            // The pause flag travels in the request body, while the vehicle and account type are
            // passed as separate parameters.
            api.setPauseIntentForAccountType(
                finOrVin = finOrVin,
                accountType = accountType.name,
                body = ApiSetPauseIntentForAccountTypeRequest(isPaused)
            )
        }.toAsyncResult()
}
