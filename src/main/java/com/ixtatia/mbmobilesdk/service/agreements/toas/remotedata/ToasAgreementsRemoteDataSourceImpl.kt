/*
 * Fetches TOAS terms-of-use agreements and submits changes to which ones the user has accepted,
 * through the generated agreement API. A fetch picks the authenticated or the unauthenticated
 * endpoint and runs it through the matching request executor. On success it passes the raw
 * response to a ToasAgreementsLoader, and the loader's outcome becomes an AsyncResult. An update
 * maps the domain updates to API items, posts them, and turns a partial outcome into an error. A
 * null locale falls back to the header service's network locale.
 */
package com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata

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
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AuthenticatedAgreementRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.UnauthenticatedAgreementRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.UpdateUserAgreementsRequestExecutor
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.domaintoapi.ApiLegalTextSubmitItemMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.ApiAgreementSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement

import javax.inject.Inject

import retrofit2.Response

/**
 * Keeps no mutable state: each call builds its own executor and, on success, its own loader.
 */
internal class ToasAgreementsRemoteDataSourceImpl @Inject constructor(
  private val agreementApi: AgreementApi,
  private val agreementsPdfApi: AgreementsPdfApi,
  private val headerService: HeaderService
) : ToasAgreementsRemoteDataSource {

  override suspend fun fetchToasTermsAndConditionsAwait(
    countryCode: String?,
    locale: String?,
    needsAuthorization: Boolean
  ): AsyncResult<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>> {
    // The same resolved locale goes to the loader on both paths, but only the unauthenticated
    // request sends it as a header.
    val callLocale = locale ?: headerService.getNetworkLocale()
    // The authenticated request sends only the subsystem, so the country code and locale reach the
    // loader but not that request.
    return if (needsAuthorization) {
      // The loader is passed as a provider so that it is built only after the executor reports
      // success.
      loadAuthenticatedApiAgreementsInternal(
        subsystem = ApiAgreementSubsystem.TOAS,
        apiAgreementsFetcher = {
          agreementApi.getUserAgreementsV2(
            subsystem = "TOAS"
          )
        },
        agreementsLoaderProvider = {
          ToasAgreementsLoader(
            callLocale,
            countryCode,
            agreementsPdfApi
          )
        }
      )
    } else {
      // The subsystem string passed to the API call and the ApiAgreementSubsystem value given to
      // the executor both name TOAS and must agree.
      loadUnauthenticatedApiAgreementsInternal(
        subsystem = ApiAgreementSubsystem.TOAS,
        apiAgreementsFetcher = {
          agreementApi.getAgreementsV3(
            xLocale = callLocale,
            addressCountry = countryCode,
            subsystem = "TOAS"
          )
        },
        agreementsLoaderProvider = {
          ToasAgreementsLoader(
            callLocale,
            countryCode,
            agreementsPdfApi
          )
        }
      )
    }
  }

  override suspend fun updateToasAgreements(
    agreements: UserAgreementUpdates,
    locale: String?
  ): AsyncResult<Unit, ResponseError<out RequestError>> {
    // Updates map one-to-one and keep their order; an empty update list still posts a request with
    // an empty acceptances list.
    val apiUpdatedAgreements = agreements.updates.map { ApiLegalTextSubmitItemMapper.mapToApi(it) }
    // The receiver picks the TOAS-specific list of acceptances the server could not set from the
    // response.
    return updateAgreements(
      updates = ApiPostUserAgreementsRequestV2(acceptances = apiUpdatedAgreements),
      locale = locale ?: headerService.getNetworkLocale(),
      partialErrorReceiver = { it.unsuccessfullySetToasLegalTextsAcceptanceState }
    )
  }

  private suspend fun updateAgreements(
    updates: ApiPostUserAgreementsRequestV2,
    locale: String?,
    ldssoAppId: String? = null,
    ldssoVersionId: String? = null,
    partialErrorReceiver: (ApiPostUserAgreementsResponseV2) -> ApiSubmitTermsOfUsePartialContentResponseItems
  ): AsyncResult<Unit, ResponseError<out RequestError>> {
    // The executor uses the receiver to decide whether a response counts as fully or only partly
    // successful.
    val executor = UpdateUserAgreementsRequestExecutor(partialErrorReceiver)
    // Transport and HTTP failures pass through toAsyncResult unchanged. A Success maps to Unit,
    // while a Partial outcome becomes a request error carrying the executor's error, even though
    // the call reached the server.
    return executor.execute {
      // When no ldsso values are given, the app id and version are sent as empty strings;
      // updateToasAgreements never supplies them.
      agreementApi.postUserAgreementsV2(
        xLocale = locale,
        body = updates,
        ldssoAppId = ldssoAppId ?: "",
        ldssoAppVersion = ldssoVersionId ?: ""
      )
    }.toAsyncResult().mapSuccessResult { result ->
      when (result) {
        is UpdateUserAgreementsRequestExecutor.Result.Success ->
          AsyncResult.Success(Unit)
        is UpdateUserAgreementsRequestExecutor.Result.Partial ->
          AsyncResult.Error(ResponseError.requestError(result.error))
      }
    }
  }

  /**
   * The return type is inferred from the mapSuccessResult chain. An executor Error is forwarded as
   * is, and a Success goes on to content loading.
   */
  private suspend fun loadAuthenticatedApiAgreementsInternal(
    subsystem: ApiAgreementSubsystem,
    apiAgreementsFetcher: suspend () -> Response<ApiUserAgreementsResponseV2>,
    agreementsLoaderProvider: () -> ToasAgreementsLoader
  ) = AuthenticatedAgreementRequestExecutor(subsystem).execute(
    apiAgreementsFetcher
  ).toAsyncResult().mapSuccessResult { result ->
    when (result) {
      is AuthenticatedAgreementRequestExecutor.Result.Success -> {
        // Content loading runs only after a successful fetch, so a failed request never builds a
        // loader.
        val agreementsLoader = agreementsLoaderProvider()
        loadAgreementsContent(result.response, agreementsLoader)
      }
      is AuthenticatedAgreementRequestExecutor.Result.Error ->
        AsyncResult.Error(result.error)
    }
  }

  /**
   * Mirrors the authenticated path but takes the V3 response type and uses the unauthenticated
   * executor.
   */
  private suspend fun loadUnauthenticatedApiAgreementsInternal(
    subsystem: ApiAgreementSubsystem,
    apiAgreementsFetcher: suspend () -> Response<ApiAgreementsResponseV3>,
    agreementsLoaderProvider: () -> ToasAgreementsLoader
  ) = UnauthenticatedAgreementRequestExecutor(subsystem).execute(
    apiAgreementsFetcher
  ).toAsyncResult().mapSuccessResult { result ->
    when (result) {
      is UnauthenticatedAgreementRequestExecutor.Result.Success -> {
        val agreementsLoader = agreementsLoaderProvider()
        loadAgreementsContent(result.response, agreementsLoader)
      }
      is UnauthenticatedAgreementRequestExecutor.Result.Error ->
        AsyncResult.Error(result.error)
    }
  }

  /**
   * Both fetch paths end here with a RawAgreementsResponse, so the loader stays independent of
   * which endpoint answered. Its Success and Error results map one-to-one onto AsyncResult.
   */
  private suspend fun loadAgreementsContent(
    response: RawAgreementsResponse,
    agreementsLoader: ToasAgreementsLoader
  ): AsyncResult<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>> =
    when (val result = agreementsLoader.load(response)) {
      is ToasAgreementsLoader.Result.Success -> AsyncResult.Success(result.value)
      is ToasAgreementsLoader.Result.Error -> AsyncResult.Error(result.error)
    }
}
