/*
 * Loads custom terms and conditions from the remote data source and keeps a local copy of them. A
 * successful fetch is saved through the local data source, and the saved result is returned. A
 * failed fetch is answered from that stored copy, keyed by locale and country code; when no locale
 * is passed, the network locale from the header service is used. Updates go to the remote data
 * source and, on success, are handed on to customAgreementsSuccessHandler.
 */
package com.ixtatia.mbmobilesdk.service.agreements.custom

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import javax.inject.Inject

internal class CustomAgreementsRepositoryImpl @Inject constructor(private val remoteDataSource: CustomAgreementsRemoteDataSource,
                                                                  internal val localDataSource: AgreementsLocalDataSource,
                                                                  private val headerService: HeaderService)
    : CustomAgreementsRepository {

    /**
     * countryCode and locale may be null, and needsAuthorization is passed to the remote call
     * unchanged.
     */
    override suspend fun fetchCustomTermsAndConditionsAwait(countryCode: String?, locale: String?, needsAuthorization: Boolean): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>> {
        val customAgreements = remoteDataSource.fetchCustomTermsAndConditionsAwait(countryCode, locale, needsAuthorization)

        return customAgreements.mapSuccessResult {

            // The success value is what save returns rather than the raw remote value, so both a
            // fresh fetch and the cache fallback yield stored agreements.
            val storedAgreements = localDataSource.save(it, CustomUserAgreement::class.java)
            return@mapSuccessResult AsyncResult.Success(storedAgreements)

        }.mapErrorResult {

            // Fall back to locally cached agreements when the remote request fails
            val storedCustomAgreements = localDataSource.read(locale ?: headerService.getNetworkLocale(), countryCode,
                    CustomUserAgreement::class.java)

            // A missing cache entry, or one with no agreements, keeps the original remote error,
            // so an empty list is never reported as success here.
            if (storedCustomAgreements == null || storedCustomAgreements.agreements.isEmpty()) AsyncResult.Error(it)
            else AsyncResult.Success(storedCustomAgreements)

        }
    }

    override suspend fun updateCustomAgreements(agreements: UserAgreementUpdates, locale: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The handler receives the submitted updates and this repository, whose localDataSource is
        // internal rather than private.
        return remoteDataSource.updateCustomAgreements(agreements, locale)
                .onSuccessContinue(customAgreementsSuccessHandler(agreements, this))
    }
}
