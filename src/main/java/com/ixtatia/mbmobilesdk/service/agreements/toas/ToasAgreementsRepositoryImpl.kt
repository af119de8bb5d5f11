/*
 * Coordinates a remote and a local source for Toas agreements. A fetch asks the remote source
 * first and returns what the local save gives back for that result; a failed fetch is answered
 * from the local read for the same locale and country. An update goes to the remote source, and
 * only the onSuccessContinue step then applies it to the local store.
 */
package com.ixtatia.mbmobilesdk.service.agreements.toas

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSource
import javax.inject.Inject

class ToasAgreementsRepositoryImpl @Inject constructor(
    private val remoteDataSource: ToasAgreementsRemoteDataSource,
    private val localDataSource: AgreementsLocalDataSource,
    private val headerService: HeaderService
) :
    ToasAgreementsRepository {

    /**
     * A failed request becomes Success only if the local read returns agreements with at least one
     * entry. A null read or an empty agreements list leads to the original responseError.
     */
    override suspend fun fetchToasTermsAndConditionsAwait(
        countryCode: String?,
        locale: String?,
        needsAuthorization: Boolean
    ): AsyncResult<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>> {
        // A null locale is sent to the remote source as null, but the fallback read replaces it
        // with the header service's network locale.
        return remoteDataSource.fetchToasTermsAndConditionsAwait(countryCode, locale, needsAuthorization)
            .mapSuccessResult {
                // The caller receives the value returned by save, not the remote payload directly.
                AsyncResult.Success(localDataSource.save(it, ToasUserAgreement::class.java))
            }.mapErrorResult { responseError ->
                // Fall back to locally cached agreements when the request fails
                localDataSource.read(
                    locale ?: headerService.getNetworkLocale(),
                    countryCode,
                    ToasUserAgreement::class.java
                )?.takeUnless { it.agreements.isEmpty() }?.let { userAgreements: UserAgreements<ToasUserAgreement> ->
                    AsyncResult.Success(userAgreements)
                } ?: AsyncResult.Error(responseError)
            }
    }

    override suspend fun updateToasAgreements(
        agreements: UserAgreementUpdates,
        locale: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // Unlike the fetch, the update gets no locale substitution and no local fallback.
        return remoteDataSource.updateToasAgreements(agreements, locale)
            .onSuccessContinue {
                // Applies the same UserAgreementUpdates that were sent to the server to the
                // locally stored ToasUserAgreement entries.
                localDataSource.update(agreements, ToasUserAgreement::class.java)
            }
    }
}
