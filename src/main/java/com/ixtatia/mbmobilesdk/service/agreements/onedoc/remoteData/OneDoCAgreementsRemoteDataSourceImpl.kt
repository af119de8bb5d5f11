/*
 * Loads the OneDoC terms and conditions through the V2 user-agreements endpoint of AgreementApi
 * and returns them as an AsyncResult. A MappableRequestExecutor is built with a mapping lambda
 * that takes the ONEDOC entry of the response and converts it with OneDoCUserAgreementMapper.
 * execute then runs the API call, and toAsyncResult wraps the outcome. A response without a ONEDOC
 * entry gives a successful result holding null, not an error.
 */
package com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.model.OneDoCUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.mapper.apitodomain.OneDoCUserAgreementMapper

import javax.inject.Inject

/**
 * Implementation of [OneDoCAgreementsRemoteDataSource], responsible for loading the OneDoC TAC from the network.
 */
internal class OneDoCAgreementsRemoteDataSourceImpl @Inject constructor(
        private val agreementApi: AgreementApi
) : OneDoCAgreementsRemoteDataSource {

    /**
     * Requests the OneDoC Terms And Conditions from the network asynchronously by awaiting an [AsyncResult].
     */
    override suspend fun fetchOneDoCTermsAndConditionsAwait(): AsyncResult<OneDoCUserAgreement?, ResponseError<out RequestError>> =
        MappableRequestExecutor<ApiUserAgreementsResponseV2, OneDoCUserAgreement?> { result ->
            result.ONEDOC?.let { OneDoCUserAgreementMapper.mapToDomain(it) }
        }.execute {
            // The request is limited to the ONEDOC subsystem. The mapping lambda above reads only
            // the response's ONEDOC field, so any other entries in the response are ignored.
            agreementApi.getUserAgreementsV2(
                subsystem = "ONEDOC"
            )
        }.toAsyncResult()
}
