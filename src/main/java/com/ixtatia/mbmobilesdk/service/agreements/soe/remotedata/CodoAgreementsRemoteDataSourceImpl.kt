/*
 * Fetches CODO legal agreements through the generated agreement API and submits acceptance changes
 * for them. A read goes through AuthenticatedAgreementRequestExecutor. On success, its raw
 * response is handed to a newly built CodoAgreementLoader, which produces the domain
 * UserAgreements. A write maps the domain updates to an API request and goes through
 * UpdateUserAgreementsRequestExecutor. Both paths return AsyncResult, so executor errors, partial
 * failures and loader errors all end up as AsyncResult.Error. The PDF API and CoroutineScope are
 * never called here; they are only passed on to each loader.
 */
package com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPostUserAgreementsRequestV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPostUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSubmitTermsOfUsePartialContentResponseItems
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AuthenticatedAgreementRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.UpdateUserAgreementsRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.domaintoapi.ApiLegalTextSubmitItemMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.ApiAgreementSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

internal class CodoAgreementsRemoteDataSourceImpl @Inject constructor(
    private val agreementApi: AgreementApi,
    private val agreementsPdfApi: AgreementsPdfApi,
    private val headerService: HeaderService,
    private val scope: CoroutineScope
) : CodoAgreementsRemoteDataSource {

    /**
     * The subsystem is set both as the executor's enum and as the literal "CODO" query value.
     * Those two must stay in agreement if either one changes.
     */
    override suspend fun fetchCodoTermsAndConditionsAwait(
        country: String?,
        locale: String?,
        onlyNewCodoDocuments: Boolean
    ): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {
        return loadAuthenticatedApiAgreementsInternal(ApiAgreementSubsystem.CODO, {
            agreementApi.getUserAgreementsV2(
                returnOnlyNewCodoDocuments = onlyNewCodoDocuments,
                subsystem = "CODO"
            )
        }) {
            // This lambda runs only after a successful fetch. So the fallback to the network
            // locale from HeaderService is read at that point, not when the call starts, and is
            // never read on error.
            CodoAgreementLoader(
                locale ?: headerService.getNetworkLocale(),
                country,
                agreementsPdfApi,
                onlyNewCodoDocuments,
                scope
            )
        }
    }

    override suspend fun updateCodoAgreements(
        agreements: UserAgreementUpdates
    ): AsyncResult<Unit, ResponseError<out RequestError>> {

        // Each update becomes one acceptance item in the same order. An empty update list still
        // sends a request, with no acceptances.
        val body = ApiPostUserAgreementsRequestV2(
            acceptances = agreements.updates.map { update ->
                ApiLegalTextSubmitItemMapper.mapToApi(update)
            },
        )
        // The CODO-specific field is chosen as the partial-error list. A response that fills only
        // some other subsystem's field is not treated as partial here.
        return updateAgreements(body) { response ->
            response.unsuccessfullySetCODOLegalTextsAcceptanceState
        }
    }

    /**
     * New-version updates use the same request and the same CODO partial-error handling as
     * ordinary CODO updates.
     */
    override suspend fun updateNewVersionAgreements(
        agreements: UserAgreementUpdates
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return updateCodoAgreements(agreements)
    }

    private suspend fun updateAgreements(
        body: ApiPostUserAgreementsRequestV2,
        selectPartialErrors: (ApiPostUserAgreementsResponseV2) -> ApiSubmitTermsOfUsePartialContentResponseItems?
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // A new executor is built per call, holding the selector that finds partial failures in
        // the response body.
        return UpdateUserAgreementsRequestExecutor(selectPartialErrors)
            .execute {
                agreementApi.postUserAgreementsV2(body = body)
            }
            .toAsyncResult()
            .mapSuccessResult { r ->
                when (r) {
                    is UpdateUserAgreementsRequestExecutor.Result.Success -> {
                        AsyncResult.Success(Unit)
                    }
                    is UpdateUserAgreementsRequestExecutor.Result.Partial -> {
                        // A partial result means the server rejected some acceptances. It is
                        // reported as a failed request, so callers cannot tell which items were
                        // accepted.
                        AsyncResult.Error(ResponseError.requestError(r.error))
                    }
                }
            }
    }


    /**
     * The fetch is passed as a suspend lambda so the executor itself runs the call and maps HTTP
     * and transport failures to its Error result.
     */
    private suspend fun loadAuthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        fetchApiAgreements: suspend () -> Response<ApiUserAgreementsResponseV2>,
        loaderCreator: () -> CodoAgreementLoader
    ): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {
        return AuthenticatedAgreementRequestExecutor(subsystem)
            .execute(fetchApiAgreements)
            .toAsyncResult()
            .mapSuccessResult { r ->
                when(r) {
                    is AuthenticatedAgreementRequestExecutor.Result.Success -> {
                        // The loader is created only here, so a failed fetch never creates one.
                        loadAgreementsContent(r.response, loaderCreator())
                    }
                    is AuthenticatedAgreementRequestExecutor.Result.Error -> {
                        AsyncResult.Error(r.error)
                    }
                }
            }
    }

    private suspend fun loadAgreementsContent(
        response: RawAuthenticatedAgreementsResponse,
        loader: CodoAgreementLoader
    ): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {
        // The loader's own Success and Error results are mapped one-to-one onto AsyncResult. Its
        // error is passed through unchanged.
        return when(val r = loader.load(response)) {
            is CodoAgreementLoader.Result.Success -> {
                AsyncResult.Success(r.value)
            }
            is CodoAgreementLoader.Result.Error -> {
                AsyncResult.Error(r.error)
            }
        }
    }
}
