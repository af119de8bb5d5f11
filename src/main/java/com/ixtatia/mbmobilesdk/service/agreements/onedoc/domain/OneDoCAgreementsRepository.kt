package com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.model.OneDoCUserAgreement

/** The OneDoC terms and conditions (a link out to the document). */
interface OneDoCAgreementsRepository {
    /** The OneDoC terms; `null` as success when the response carries no OneDoC section. */
    suspend fun fetchOneDoCTermsAndConditionsAwait(): AsyncResult<OneDoCUserAgreement?, ResponseError<out RequestError>>
}
