/*
 * Fetches and submits LDSSO legal agreements through the generated agreement API. A fetch picks
 * the authenticated or the unauthenticated endpoint by needsAuthorization and runs the call
 * through an executor for the LDSSO subsystem. On success it passes the raw response to a new
 * LdssoAgreementLoader, which builds the domain agreements, and converts the loader's result into
 * an AsyncResult. An update maps the domain changes to API items, posts them, and turns any LDSSO
 * partial failure in the response into an error. When the caller gives no locale, both paths use
 * the header service's network locale.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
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
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AuthenticatedAgreementRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.UnauthenticatedAgreementRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.UpdateUserAgreementsRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.domaintoapi.ApiLegalTextSubmitItemMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.ApiAgreementSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse

import javax.inject.Inject

import retrofit2.Response

/**
 * The class keeps no mutable state. agreementApi serves both fetch endpoints and the post,
 * agreementsPdfApi is only handed on to loaders, and headerService is only read for the fallback
 * locale.
 */
class LdssoAgreementsRemoteDataSourceImpl @Inject constructor(
    private val agreementApi: AgreementApi,
    private val agreementsPdfApi: AgreementsPdfApi,
    private val headerService: HeaderService
    ) : LdssoAgreementsRemoteDataSource {

    /**
     * countryCode and the locale reach the unauthenticated request directly. On the authenticated
     * path the request carries only the app id, the app version and the subsystem, so there the
     * locale and country are used only by the loader.
     */
    override suspend fun fetchLdssoTermsAndConditionsAwait(
        countryCode: String?,
        ldssoAppId: String?,
        ldssoVersionId: String?,
        locale: String?,
        needsAuthorization: Boolean
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<RequestError>>{
        // A locale passed by the caller always takes precedence. getNetworkLocale is consulted
        // only when locale is null, and the resolved value goes to both the request and the
        // loader.
        val networkLocale = locale ?: headerService.getNetworkLocale()
        return if (needsAuthorization){
            // loaderCreator runs only after the executor reports success, so a failed request
            // never builds a loader or touches the PDF API.
            loadAuthenticatedApiAgreementsInternal(
                ApiAgreementSubsystem.LDSSO,
                requestCall = {
                    agreementApi.getUserAgreementsV2(
                        ldssoAppId = ldssoAppId,
                        ldssoAppVersion = ldssoVersionId,
                        subsystem = "LDSSO"
                    )
                },
                loaderCreator = {
                    LdssoAgreementLoader(networkLocale, countryCode, agreementsPdfApi)
                }
            )
        } else {
            loadUnauthenticatedApiAgreementsInternal(
                ApiAgreementSubsystem.LDSSO,
                requestCall = {
                    agreementApi.getAgreementsV3(
                        xLocale = networkLocale,
                        addressCountry = countryCode,
                        ldssoAppId = ldssoAppId,
                        ldssoAppVersion = ldssoVersionId,
                        subsystem = "LDSSO"
                    )
                },
                loaderCreator = {
                    LdssoAgreementLoader(networkLocale, countryCode, agreementsPdfApi)
                }
            )
        }
    }


    /**
     * Returns Success(Unit) only when the post succeeds and the response reports no LDSSO partial
     * failure.
     */
    override suspend fun updateLdssoAgreements(
        agreements: UserAgreementUpdates,
        ldssoAppId: String?,
        ldssoVersionId: String?,
        locale: String?
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        // Each domain update maps to exactly one API item. An empty update list still produces a
        // request, with an empty acceptances list, and still posts it.
        val apiUpdates = agreements.updates.map(ApiLegalTextSubmitItemMapper::mapToApi)
        val apiUpdateRequest = ApiPostUserAgreementsRequestV2(
            acceptances = apiUpdates
        )
        // The locale is resolved here, before updateAgreements, because updateAgreements passes
        // its locale on as given and does not default it.
        val ldssoLocale = locale ?: headerService.getNetworkLocale()
        // The lambda tells the generic executor which response field holds this subsystem's
        // partial failures. Only the LDSSO acceptance-state field is read.
        return updateAgreements(
            apiUpdateRequest,
            locale = ldssoLocale,
            ldssoAppId = ldssoAppId,
            ldssoVersionId = ldssoVersionId
        ){ apiResponse ->
            apiResponse.unsuccessfullySetLDSSOLegalTextsAcceptanceState
        }
    }

    /**
     * generic UpdateAgreement call; partial failures reported by the response are mapped to an error
     */
    private suspend fun updateAgreements(
        updates: ApiPostUserAgreementsRequestV2,
        locale: String?,
        ldssoAppId: String? = null,
        ldssoVersionId: String? = null,
        partialErrorReceiver: (ApiPostUserAgreementsResponseV2) -> (ApiSubmitTermsOfUsePartialContentResponseItems?)?
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        // A new executor is built for every call, carrying this call's partial-error selector.
        val executor =
            UpdateUserAgreementsRequestExecutor(partialErrorReceiver)
        // Null app ids or versions are sent as empty strings, so the post always receives a value
        // for both.
        return executor.execute(
            requestCall = {
                agreementApi.postUserAgreementsV2(
                    xLocale = locale,
                    body = updates,
                    ldssoAppId = ldssoAppId ?: "",
                    ldssoAppVersion = ldssoVersionId ?: ""
                )
            }
        )
            .toAsyncResult()
            .mapSuccessResult {
                // Only results the executor produced reach this block. Success becomes
                // Success(Unit), so nothing from the response body reaches the caller.
                when (it) {
                    is UpdateUserAgreementsRequestExecutor.Result.Success -> {
                        AsyncResult.Success(Unit)
                    }
                    is UpdateUserAgreementsRequestExecutor.Result.Partial -> {
                        // A partial result counts as a failure even though the request went
                        // through. Its error is wrapped with ResponseError.requestError, so
                        // callers cannot tell it apart from other request errors by type alone.
                        AsyncResult.Error(ResponseError.requestError(it.error))
                    }
                }
            }
    }

    /**
     * generic LoadAgreement call for authenticated calls
     */
    private suspend fun loadAuthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        requestCall: suspend () -> Response<ApiUserAgreementsResponseV2>,
        loaderCreator: () -> LdssoAgreementLoader
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<RequestError>> {
        // The executor is keyed by subsystem. The authenticated V2 response type differs from the
        // unauthenticated V3 one, yet both executors expose a response that loadAgreementsContent
        // accepts.
        val executor =
            AuthenticatedAgreementRequestExecutor(subsystem)
        return executor.execute(requestCall)
            .toAsyncResult()
            .mapSuccessResult { result ->
                when (result) {
                    is AuthenticatedAgreementRequestExecutor.Result.Success -> {
                        // The loader is created fresh for each successful response, with the
                        // locale and country captured by the caller's lambda.
                        val loader = loaderCreator()
                        loadAgreementsContent(result.response, loader)
                    }
                    is AuthenticatedAgreementRequestExecutor.Result.Error -> {
                        // The executor's error is forwarded unchanged, with no retry and no
                        // fallback to the unauthenticated endpoint.
                        AsyncResult.Error(result.error)
                    }
                }
            }
    }

    /**
     * generic LoadAgreement call for unauthenticated calls
     */
    private suspend fun loadUnauthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        requestCall: suspend () -> Response<ApiAgreementsResponseV3>,
        loaderCreator: () -> LdssoAgreementLoader
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<RequestError>> {
        val executor =
            UnauthenticatedAgreementRequestExecutor(subsystem)
        return executor.execute(requestCall)
            .toAsyncResult()
            .mapSuccessResult { result ->
                when (result) {
                    is UnauthenticatedAgreementRequestExecutor.Result.Success -> {
                        val loader = loaderCreator()
                        loadAgreementsContent(result.response, loader)
                    }
                    is UnauthenticatedAgreementRequestExecutor.Result.Error -> {
                        // As on the authenticated path, the error is passed through as reported.
                        AsyncResult.Error(result.error)
                    }
                }
            }
    }

    /**
     * Both endpoints arrive here as a RawAgreementsResponse, so one loader type serves both. This
     * step only translates the loader's own Success or Error into AsyncResult, one to one.
     */
    private suspend fun loadAgreementsContent(
        response: RawAgreementsResponse,
        loader: LdssoAgreementLoader
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<RequestError>> {
        // Success carries result.value as the final UserAgreements. Error keeps the loader's error
        // object, so failures while parsing the response or loading content reach the caller in
        // the same ResponseError type as network errors.
        return loader.load(response).let { result ->
            when (result) {
                is LdssoAgreementLoader.Result.Success -> {
                    AsyncResult.Success(result.value)
                }
                is LdssoAgreementLoader.Result.Error -> {
                    AsyncResult.Error(result.error)
                }
            }
        }
    }
}
