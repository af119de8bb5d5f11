/*
 * Fetches Natcon user agreements from the remote source and returns them through the local cache,
 * falling back to cached agreements when the request fails. Updates go to the remote source first
 * and are applied to the cache only after the remote call succeeds.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import javax.inject.Inject

class NatconAgreementsRepositoryImpl @Inject constructor(
    private val remoteDataSource: NatconAgreementsRemoteDataSource,
    private val localDataSource: AgreementsLocalDataSource,
    private val headerService: HeaderService
) : NatconAgreementsRepository {

    override suspend fun fetchNatconTermsAndConditionsAwait(
        authorize: Boolean,
        countryCode: String,
        locale: String?
    ): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>> =
        remoteDataSource.fetchNatconTermsAndConditionsAwait(countryCode, locale, authorize)
            .mapSuccessResult {
                // The caller gets whatever save returns for the fetched agreements, not the raw
                // remote payload.
                AsyncResult.Success(
                    localDataSource.save(
                        it,
                        NatconUserAgreement::class.java
                    )
                )
            }
            .mapErrorResult {
                // fall back to locally cached agreements when the request fails
                val natconData = localDataSource
                    .read(
                        locale ?: headerService.getNetworkLocale(),
                        countryCode,
                        NatconUserAgreement::class.java
                    )
                    ?.takeIf { it.agreements.isNotEmpty() }

                // The cache lookup uses the network locale from the header service when no locale
                // was passed. A cached entry with an empty agreements list counts as missing, so
                // in that case the original response error reaches the caller.
                if (natconData != null) {
                    AsyncResult.Success(natconData)
                } else {
                    AsyncResult.Error(it)
                }
            }

    /**
     * This method needs an explicit locale, while the fetch method can fall back to a default one.
     */
    override suspend fun updateNatconAgreements(
        agreements: UserAgreementUpdates,
        locale: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> = remoteDataSource.updateNatconAgreements(
        agreements,
        locale
    ).onSuccessContinue {
        // This runs only in the success branch, so a failed remote update leaves the cached
        // agreements unchanged.
        localDataSource.update(agreements, NatconUserAgreement::class.java)
        // The explicit type arguments produce a Success whose error type is Nothing.
        AsyncResult.Success<Unit, Nothing>(Unit)
    }
}
