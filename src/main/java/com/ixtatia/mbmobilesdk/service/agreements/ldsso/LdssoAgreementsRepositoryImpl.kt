/*
 * Fetches and updates LDSSO user agreements through a remote data source and keeps a local copy
 * alongside it. A successful fetch is saved locally, and whatever the save returns becomes the
 * success value. A failed fetch falls back to agreements read from the local store, and the error
 * surfaces only when nothing usable is cached. Updates are sent to the remote first, and the local
 * update is chained after that call.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import javax.inject.Inject

/**
 * The headerService is used only to supply a fallback locale when reading cached agreements.
 */
class LdssoAgreementsRepositoryImpl @Inject constructor(
    private val remoteDataSource: LdssoAgreementsRemoteDataSource,
    private val localDataSource: AgreementsLocalDataSource,
    private val headerService: HeaderService
) : LdssoAgreementsRepository {

    /**
     * The remote call takes authorize last, so the arguments are passed in a different order from
     * this method's parameters. In the fallback, a cached result with an empty agreements list
     * counts the same as no cache, so the original error is returned. A null locale reads the
     * cache under the network locale instead.
     */
    override suspend fun fetchLdssoTermsAndConditionsAwait(
        countryCode: String?,
        authorize: Boolean,
        ldssoAppId: String?,
        ldssoVersionId: String?,
        locale: String?
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>> =
        remoteDataSource.fetchLdssoTermsAndConditionsAwait(
            countryCode,
            ldssoAppId,
            ldssoVersionId,
            locale,
            authorize
        )
            .mapSuccessResult { AsyncResult.Success(localDataSource.save(it, LdssoUserAgreement::class.java)) }
            // On failure, fall back to locally cached agreements if there are any.
            .mapErrorResult { error ->
                localDataSource.read(
                    locale ?: headerService.getNetworkLocale(),
                    countryCode,
                    LdssoUserAgreement::class.java
                )?.takeIf { it.agreements.isNotEmpty() }
                    ?.let { AsyncResult.Success<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>>(it) }
                    ?: AsyncResult.Error(error)
            }

    /**
     * The local store is updated with the same UserAgreementUpdates that were sent to the remote,
     * through onSuccessContinue.
     */
    override suspend fun updateLdssoAgreements(
        agreements: UserAgreementUpdates,
        ldssoAppId: String?,
        ldssoVersionId: String?,
        locale: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        remoteDataSource.updateLdssoAgreements(agreements, ldssoAppId, ldssoVersionId, locale)
            .onSuccessContinue { localDataSource.update(agreements, LdssoUserAgreement::class.java) }
}
