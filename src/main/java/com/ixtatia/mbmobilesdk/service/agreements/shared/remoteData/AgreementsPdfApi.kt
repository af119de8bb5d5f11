package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Loads the content of a document from its address.
 */
interface AgreementsPdfApi {
    @GET
    suspend fun fetchPdfAgreementsContent(@Url url: String): Response<ResponseBody>
}
