/*
 * Declares the repository for the regional information page of a country, app id, version id and
 * locale.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation

interface RegionalInformationRepository {
    /**
     * Country and both ids are non-null here, while the remote data source takes them as nullable.
     */
    suspend fun fetchRegionalInformationAwait(countryCode: String, authorize: Boolean, ldssoAppId: String, ldssoVersionId: String, locale: String?) : AsyncResult<RegionalInformation, ResponseError<out RequestError>>
}
