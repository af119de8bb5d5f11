/*
 * Fetches and submits agreements for the CUSTOM subsystem through the agreement API. A fetch runs
 * either an authenticated user-agreements call or an unauthenticated call that carries locale and
 * country. Each call goes through its matching request executor, and a successful raw response is
 * passed to a new CustomAgreementLoader, built with the PDF API and the injected scope, which
 * produces the UserAgreements. An update maps each domain change to an API item, posts the batch
 * and reports a partial response as an error. When the caller passes a null locale, both paths use
 * the header service's network locale.
 */
package com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata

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
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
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
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * The injected scope and PDF API are not used here directly; they are handed to every
 * CustomAgreementLoader this class creates.
 */
class CustomAgreementsRemoteDataSourceImpl @Inject constructor(
    private val agreementApi: AgreementApi,
    private val agreementsPdfApi: AgreementsPdfApi,
    private val headerService: HeaderService,
    private val scope: CoroutineScope
) : CustomAgreementsRemoteDataSource {

    override suspend fun fetchCustomTermsAndConditionsAwait(
        countryCode: String?,
        locale: String?,
        needsAuthorization: Boolean
    ): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>> {
        // The locale is resolved once, so the request and the loader in either branch use the same
        // value.
        val callLocale = locale ?: headerService.getNetworkLocale()
        return if (needsAuthorization) {
            // The authenticated request sends only the subsystem, so locale and country reach the
            // loader but not this API call.
            loadAuthenticatedApiAgreementsInternal(
                ApiAgreementSubsystem.CUSTOM,
                agreementApiCall = {
                    agreementApi.getUserAgreementsV2(
                        subsystem = "CUSTOM"
                    )
                },
                loaderCreator = {
                    CustomAgreementLoader(
                        locale = callLocale,
                        countryIso3 = countryCode,
                        agreementsPdfApi = agreementsPdfApi,
                        scope = scope
                    )
                }
            )
        } else {
            // The unauthenticated request sends the resolved locale and the country code, which
            // may be null, as request parameters alongside the subsystem.
            loadUnauthenticatedApiAgreementsInternal(
                ApiAgreementSubsystem.CUSTOM,
                agreementApiCall = {
                    agreementApi.getAgreementsV3(
                        xLocale = callLocale,
                        addressCountry = countryCode,
                        subsystem = "CUSTOM"
                    )
                },
                loaderCreator = {
                    CustomAgreementLoader(
                        locale = callLocale,
                        countryIso3 = countryCode,
                        agreementsPdfApi = agreementsPdfApi,
                        scope = scope
                    )
                }
            )
        }
    }

    /**
     * Each update is mapped on its own by ApiLegalTextSubmitItemMapper, so an empty update list is
     * still posted with an empty acceptances list. The receiver reads only the CUSTOM field of
     * unsuccessfully set acceptance states from the post response.
     */
    override suspend fun updateCustomAgreements(
        agreements: UserAgreementUpdates,
        locale: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return updateAgreements(
            updates = ApiPostUserAgreementsRequestV2(
                acceptances = agreements.updates.map { ApiLegalTextSubmitItemMapper.mapToApi(it) }
            ),
            locale = locale ?: headerService.getNetworkLocale(),
            partialErrorReceiver = { it.unsuccessfullySetCUSTOMLegalTextsAcceptanceState }
        )
    }

    /**
     * The ldsso parameters default to null, and no caller in this class supplies them, so the post
     * always sends empty strings for both headers.
     */
    private suspend fun updateAgreements(
        updates: ApiPostUserAgreementsRequestV2,
        locale: String,
        ldssoAppId: String? = null,
        ldssoVersionId: String? = null,
        partialErrorReceiver: (ApiPostUserAgreementsResponseV2) -> ApiSubmitTermsOfUsePartialContentResponseItems?
    ): AsyncResult<Unit, ResponseError<out RequestError>> {

        // A new executor is created for each call so that it carries this call's partial-error
        // receiver; toAsyncResult turns the executor outcome into an AsyncResult.
        val result = UpdateUserAgreementsRequestExecutor(partialErrorReceiver).execute {
            agreementApi.postUserAgreementsV2(
                xLocale = locale,
                body = updates,
                ldssoAppId = ldssoAppId ?: "",
                ldssoAppVersion = ldssoVersionId ?: ""
            )
        }.toAsyncResult()

        // The lambda returns an AsyncResult, so a Partial outcome is turned into an Error wrapping
        // its error, and a partly failed submit is never reported to the caller as success.
        return result.mapSuccessResult {
            when (it) {
                is UpdateUserAgreementsRequestExecutor.Result.Success -> {
                    AsyncResult.Success(Unit)
                }
                is UpdateUserAgreementsRequestExecutor.Result.Partial -> {
                    AsyncResult.Error(ResponseError.requestError(it.error))
                }
            }
        }
    }

    /**
     * loaderCreator is invoked only in the success branch, so a loader is built only when there is
     * a response to load, and a fresh loader is built on each call.
     */
    private suspend fun loadAuthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        agreementApiCall: suspend () -> Response<ApiUserAgreementsResponseV2>,
        loaderCreator: () -> CustomAgreementLoader
    ): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>> {
        // The executor receives the subsystem together with the deferred API call and runs the
        // call itself.
        val result = AuthenticatedAgreementRequestExecutor(subsystem).execute(
            agreementApiCall
        ).toAsyncResult()

        return result.mapSuccessResult {
            when (it) {
                is AuthenticatedAgreementRequestExecutor.Result.Success -> {
                    loadAgreementsContent(it.response, loaderCreator())
                }
                is AuthenticatedAgreementRequestExecutor.Result.Error -> {
                    AsyncResult.Error(it.error)
                }
            }
        }
    }

    /**
     * This mirrors the authenticated path for the V3 response type. Both executors expose a
     * RawAgreementsResponse on success, which lets both paths share loadAgreementsContent.
     */
    private suspend fun loadUnauthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        agreementApiCall: suspend () -> Response<ApiAgreementsResponseV3>,
        loaderCreator: () -> CustomAgreementLoader
    ): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>> {
        val result = UnauthenticatedAgreementRequestExecutor(subsystem).execute(
            agreementApiCall
        ).toAsyncResult()

        return result.mapSuccessResult {
            when (it) {
                is UnauthenticatedAgreementRequestExecutor.Result.Success -> {
                    loadAgreementsContent(it.response, loaderCreator())
                }
                is UnauthenticatedAgreementRequestExecutor.Result.Error -> {
                    AsyncResult.Error(it.error)
                }
            }
        }
    }

    /**
     * Converts the loader's own Result into an AsyncResult one to one, keeping the loader's error
     * value unchanged.
     */
    private suspend fun loadAgreementsContent(
        response: RawAgreementsResponse,
        loader: CustomAgreementLoader
    ): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>> {
        return when (val result = loader.load(response)) {
            is CustomAgreementLoader.Result.Success -> AsyncResult.Success(result.value)
            is CustomAgreementLoader.Result.Error -> AsyncResult.Error(result.error)
        }
    }
}
