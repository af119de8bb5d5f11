/*
 * Declares the single network call for the OneDoC document; a successful result may hold null.
 */
package com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.model.OneDoCUserAgreement

interface OneDoCAgreementsRemoteDataSource {
    suspend fun fetchOneDoCTermsAndConditionsAwait(): AsyncResult<OneDoCUserAgreement?, ResponseError<out RequestError>>
}
