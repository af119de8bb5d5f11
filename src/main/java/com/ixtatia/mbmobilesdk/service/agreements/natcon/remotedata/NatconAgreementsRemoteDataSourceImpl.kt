/*
 * Loads the NATCON agreements from the backend and posts acceptance updates for them, returning
 * results as AsyncResult values. Fetching picks the authenticated or the unauthenticated endpoint;
 * its response goes through the matching request executor, is turned into an AsyncResult, and on
 * success is handed to a NatconAgreementsLoader that builds the domain agreements. Updates map
 * each domain change to an API item, post them, and report a partial acceptance as an error. When
 * the caller gives no locale, the locale from headerService is used.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata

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
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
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
 * Injected by the DI container. headerService is used only for the locale fallback, and
 * agreementsPdfApi is only passed on to each loader.
 */
class NatconAgreementsRemoteDataSourceImpl @Inject constructor(
    private val agreementApi: AgreementApi,
    private val agreementsPdfApi: AgreementsPdfApi,
    private val headerService: HeaderService
) :
    NatconAgreementsRemoteDataSource {

    override suspend fun fetchNatconTermsAndConditionsAwait(
        countryCode: String?,
        locale: String?,
        needsAuthorization: Boolean
    ): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>> {
        // The same resolved locale goes to the loader on both paths, and also to the request on
        // the unauthenticated path.
        val finalLocale = locale ?: headerService.getNetworkLocale()
        return if (needsAuthorization) {
            // The authenticated request sends only the subsystem, so countryCode and finalLocale
            // are used only by the loader on this path.
            loadAuthenticatedApiAgreementsInternal(
                ApiAgreementSubsystem.NATCON,
                {
                    agreementApi.getUserAgreementsV2(subsystem = "NATCON")
                },
                { NatconAgreementsLoader(finalLocale, countryCode, agreementsPdfApi) }
            )
        } else {
            // The unauthenticated request carries the locale and the country code as well as the
            // subsystem.
            loadUnauthenticatedApiAgreementsInternal(ApiAgreementSubsystem.NATCON, {
                agreementApi.getAgreementsV3(
                    xLocale = finalLocale,
                    addressCountry = countryCode,
                    subsystem = "NATCON"
                )
            }, { NatconAgreementsLoader(finalLocale, countryCode, agreementsPdfApi) })
        }
    }

    /**
     * Each update is mapped with ApiLegalTextSubmitItemMapper into the acceptances list. The
     * receiver lambda tells the executor which field of the post response holds the NATCON texts
     * whose acceptance state could not be set. The LDSSO ids are not passed, so they keep their
     * null defaults.
     */
    override suspend fun updateNatconAgreements(
        agreements: UserAgreementUpdates,
        locale: String?
    ): AsyncResult<Unit, ResponseError<RequestError>> =
        updateAgreements(
            updates = ApiPostUserAgreementsRequestV2(acceptances = agreements.updates.map { ApiLegalTextSubmitItemMapper.mapToApi(it) }),
            locale = locale ?: headerService.getNetworkLocale(),
            partialErrorReceiver = { it.unsuccessfullySetNATCONLegalTextsAcceptanceState }
        )

    /**
     * A new UpdateUserAgreementsRequestExecutor is built for each call from the given
     * partialErrorReceiver. Its Result is then turned into the final outcome: Success becomes
     * Success(Unit), and Partial becomes an error.
     */
    private suspend fun updateAgreements(
        updates: ApiPostUserAgreementsRequestV2,
        locale: String?,
        ldssoAppId: String? = null,
        ldssoVersionId: String? = null,
        partialErrorReceiver: (ApiPostUserAgreementsResponseV2) -> ApiSubmitTermsOfUsePartialContentResponseItems
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        val executor = UpdateUserAgreementsRequestExecutor(partialErrorReceiver)
        return executor.execute {
            // Null LDSSO app and version ids are sent as empty strings, because the API call takes
            // non-null values.
            agreementApi.postUserAgreementsV2(
                xLocale = locale,
                body = updates,
                ldssoAppId = ldssoAppId ?: "",
                ldssoAppVersion = ldssoVersionId ?: ""
            )
        }.toAsyncResult().mapSuccessResult {
            // A Partial result means the request went through but some texts were not updated, so
            // the whole update is reported as a failure built from the partial error.
            when (it) {
                is UpdateUserAgreementsRequestExecutor.Result.Success -> AsyncResult.Success(
                    Unit
                )
                is UpdateUserAgreementsRequestExecutor.Result.Partial -> AsyncResult.Error(
                    ResponseError.requestError(it.error)
                )
            }
        }
    }

    /**
     * The executor for the given subsystem runs the request. loaderCreator is called only when the
     * result is Success, so no loader is built for a failed request, and an executor Error is
     * passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAuthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        function: suspend () -> Response<ApiUserAgreementsResponseV2>,
        loaderCreator: () -> NatconAgreementsLoader
    ): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>> =
        AuthenticatedAgreementRequestExecutor(subsystem).execute(function).toAsyncResult().mapSuccessResult { res ->
            when (res) {
                is AuthenticatedAgreementRequestExecutor.Result.Success -> loadAgreementsContent(
                    res.response,
                    loaderCreator()
                )
                is AuthenticatedAgreementRequestExecutor.Result.Error -> AsyncResult.Error(res.error)
            }
        }

    /**
     * Same flow as the authenticated variant, but for the V3 agreements response that needs no
     * user session.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadUnauthenticatedApiAgreementsInternal(
        subsystem: ApiAgreementSubsystem,
        function: suspend () -> Response<ApiAgreementsResponseV3>,
        loaderCreator: () -> NatconAgreementsLoader
    ): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>> =
        UnauthenticatedAgreementRequestExecutor(subsystem).execute(function).toAsyncResult().mapSuccessResult { res ->
            when (res) {
                is UnauthenticatedAgreementRequestExecutor.Result.Success -> loadAgreementsContent(
                    res.response,
                    loaderCreator()
                )
                is UnauthenticatedAgreementRequestExecutor.Result.Error -> AsyncResult.Error(res.error)
            }
        }

    /**
     * Both executors hand over their successful response as a RawAgreementsResponse, so one loader
     * path serves both endpoints. The loader's Success and Error map one-to-one onto the
     * AsyncResult variants.
     */
    private suspend fun loadAgreementsContent(
        response: RawAgreementsResponse,
        loader: NatconAgreementsLoader
    ): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>> =
        when (val loadingResult = loader.load(response)) {
            is NatconAgreementsLoader.Result.Success -> AsyncResult.Success(loadingResult.value)
            is NatconAgreementsLoader.Result.Error -> AsyncResult.Error(loadingResult.error)
        }
}
