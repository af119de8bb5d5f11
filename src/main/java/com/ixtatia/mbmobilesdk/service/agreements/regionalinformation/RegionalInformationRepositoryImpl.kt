package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSource

import javax.inject.Inject

/**
 * Network first, local cache as fallback. Entries are keyed by locale and country code.
 */
internal class RegionalInformationRepositoryImpl @Inject constructor(
        private val remoteDataSource: RegionalInformationRemoteDataSource,
        private val localDataSource: RegionalInformationLocalDataSource,
        private val headerService: HeaderService,
) : RegionalInformationRepository {

    /**
     * Requests the Regional Information from the network asynchronously by awaiting a [AsyncResult]. A successful
     * result is stored locally; in case of an error, the locally stored value is used.
     *
     * @param countryCode - the country to load the regional information for.
     * @param locale - the locale of the request; if `null`, the network locale of [HeaderService] is used for the
     * local storage.
     */
    override suspend fun fetchRegionalInformationAwait(countryCode: String, authorize: Boolean, ldssoAppId: String, ldssoVersionId: String, locale: String?) : AsyncResult<RegionalInformation, ResponseError<out RequestError>> = remoteDataSource
            .fetchRegionalInformationAwait(countryCode, authorize, ldssoAppId, ldssoVersionId, locale)
            .mapSuccessResult {
                // Save and read must build the same key, with a null locale replaced by the
                // network locale, or cached entries are never found. The value returned by save
                // becomes the success result. On error, the original error is kept only when
                // nothing is cached for that key.
                AsyncResult.Success(localDataSource.save(it, locale ?: headerService.getNetworkLocale(), countryCode) ?: it)
            }
            .mapErrorResult { e ->
                localDataSource.read(locale ?: headerService.getNetworkLocale(), countryCode)
                        ?.let { AsyncResult.Success(it) }
                        ?: AsyncResult.Error(e)
            }
}
