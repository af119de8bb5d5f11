/*
 * Implements the asset repository on top of two Retrofit services built from one base URI, and
 * turns each network call into a Response holding a domain model. Each method builds a header map
 * from the AssetRequestHeader, calls the service, and converts the raw result with toResponse. A
 * Success payload is mapped to a model, and an Error is passed through unchanged. Any thrown
 * exception other than CancellationException is logged and returned as a Generic
 * non-user-actionable error, so callers get failures as values rather than exceptions.
 * confirmCreditCard chains two calls: it confirms an intent, then fetches the asset that results.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetIntent
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.CardCaptureMode
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PinChecker
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.data.model.StoredAssets.Companion.filterAndSort
import com.drasazo.android.data.repository.InternalAssetRepository
import com.drasazo.android.data.repository.xApiVersion
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.dto.AssetIntentRequestDto
import com.drasazo.android.data.service.dto.ConfirmAssetRequestDto
import com.drasazo.android.data.service.dto.toAsset
import com.drasazo.android.data.service.dto.toCreditCard
import com.drasazo.android.data.service.dto.toDto
import com.drasazo.android.data.service.dto.toModel
import com.drasazo.android.data.service.dto.toTypeDto
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.util.concurrent.CancellationException

/**
 * The baseUri is used only to build the service clients below. The class holds no other state, so
 * its methods do not depend on the order they are called in.
 */
internal class AssetRepositoryImpl(
    baseUri: String,
) : InternalAssetRepository {

    /**
     * A separate RetrofitClient is built for each of the two services, both from the same baseUri.
     */
    private val assetService = RetrofitClient(baseUri).assetService
    private val integrationService = RetrofitClient(baseUri).integrationService

    /**
     * @throws CancellationException
     */
    override suspend fun getAssets(
        header: AssetRequestHeader,
        verifiedOnly: Boolean,
        assetTypes: Set<AssetType.Stored>,
        reportingHeader: String,
    ): Response<StoredAssets, MpayError> = try {
        // Only the list calls pass an API version. It is derived from the requested set of stored
        // types, so the version header sent depends on which types are asked for.
        val headers = getHeaderMap(
            header.token,
            header.serviceId,
            header.merchantId,
            assetTypes.xApiVersion(),
            reportingHeader,
        )
        // Each type is mapped to its DTO identifier and the results are joined with commas. For
        // example, two types with identifiers "a" and "b" are sent as "a,b".
        val assetTypesString = assetTypes.joinToString(",") { it.toTypeDto().identifier }
        // On success the payload is converted to StoredAssets and passed through filterAndSort
        // before it is returned. An Error from toResponse is returned as it is.
        when (val assetsResponse = assetService.getAssets(headers, verifiedOnly, assetTypesString).toResponse()) {
            is Response.Success -> Response.Success(assetsResponse.payload.toModel().filterAndSort())
            is Response.Error -> assetsResponse
        }
    } catch (e: Throwable) {
        // Cancellation must propagate for structured concurrency. Without this rethrow, a
        // cancelled coroutine would receive a Response.Error instead of stopping, because the
        // catch takes every Throwable.
        if (e is CancellationException) throw e
        // Only the exception message is logged, not the stack trace.
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        // A throwable with a null message becomes a Generic error with an empty message string.
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    /**
     * Works like getAssets, but also sends the PinChecker converted to its DTO as the request
     * body.
     */
    override suspend fun getAssetsWithPin(
        header: AssetRequestHeader,
        body: PinChecker,
        verifiedOnly: Boolean,
        assetTypes: Set<AssetType.Stored>,
        reportingHeader: String,
    ): Response<StoredAssets, MpayError> = try {
        val headers = getHeaderMap(
            header.token,
            header.serviceId,
            header.merchantId,
            assetTypes.xApiVersion(),
            reportingHeader,
        )
        // This shadows the body parameter, so every later use of body in this method refers to the
        // DTO.
        val body = body.toDto()
        val assetTypesString = assetTypes.joinToString(",") { it.toTypeDto().identifier }
        // Success goes through the same toModel and filterAndSort path as getAssets, so both list
        // calls return assets in the same filtered order.
        when (val assetsResponse = assetService.getAssetsWithPin(headers, body, verifiedOnly, assetTypesString).toResponse()) {
            is Response.Success -> Response.Success(assetsResponse.payload.toModel().filterAndSort())
            is Response.Error -> assetsResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun getAsset(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String,
    ): Response<Asset.Stored, MpayError> = try {
        // No API version is passed here. The reporting value goes in through the named sourceSdk
        // argument, so argument position does not matter for it.
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId, sourceSdk = reportingHeader)
        // A single stored asset is mapped with toAsset. Errors from the service come back
        // unchanged.
        when (val assetResponse = assetService.getAsset(headers, assetId).toResponse()) {
            is Response.Success -> Response.Success(assetResponse.payload.toAsset())
            is Response.Error -> assetResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun deleteAsset(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String,
    ): Response<Asset.Stored, MpayError> = try {
        // Builds the same header set as getAsset. The deleted asset returned by the service is
        // mapped with toAsset on success.
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId, sourceSdk = reportingHeader)
        when (val assetResponse = assetService.deleteAsset(headers, assetId).toResponse()) {
            is Response.Success -> Response.Success(assetResponse.payload.toAsset())
            is Response.Error -> assetResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun setAsDefault(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String,
    ): Response<Asset.Stored, MpayError> = try {
        // The service returns the asset that was made default, and the method hands it back in
        // mapped form.
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId, sourceSdk = reportingHeader)
        when (val assetResponse = assetService.setAsDefault(headers, assetId).toResponse()) {
            is Response.Success -> Response.Success(assetResponse.payload.toAsset())
            is Response.Error -> assetResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun deleteAssetByType(
        header: AssetRequestHeader,
        assetId: String,
        assetType: AssetType.Stored,
        reportingHeader: String,
    ): Response<Asset.Stored, MpayError> = try {
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId, sourceSdk = reportingHeader)
        // Only the one type's DTO identifier is sent, not a comma-joined list as in getAssets.
        val assetTypeString = assetType.toTypeDto().identifier
        when (val assetResponse = assetService.deleteAssetByType(headers, assetId, assetTypeString).toResponse()) {
            is Response.Success -> Response.Success(assetResponse.payload.toAsset())
            is Response.Error -> assetResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun confirmCreditCard(
        intentId: String,
        header: AssetRequestHeader,
    ): Response<Asset.CreditCard, MpayError> = try {
        // These headers are used only for the follow-up getAsset call. confirmAsset below is
        // called with just the intent id.
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId)
        // The id in the confirmation payload is the key used to fetch the full stored asset. If
        // confirmation fails, its error is returned and no fetch is made.
        when (val confirmResponse = assetService.confirmAsset(ConfirmAssetRequestDto(intentId)).toResponse()) {
            is Response.Success -> {
                when (val getAssetResponse = assetService.getAsset(headers, confirmResponse.payload.id).toResponse()) {
                    is Response.Success -> Response.Success(getAssetResponse.payload.toCreditCard())
                    is Response.Error -> {
                        val payload = getAssetResponse.payload
                        // This is true only when the fetch error is a Remote error and at least
                        // one of its entries has type "NotFound". Generic errors, and Remote
                        // errors without such an entry, are not covered by this check.
                        val isNotFoundError = payload is MpayError.Remote && payload.payload.any { it.type == "NotFound" }
                        // In the not-found case the card is always marked unverified, whatever the
                        // confirmation payload says. Any other fetch error ends the call as a
                        // failure, even though the confirmation itself succeeded.
                        if (isNotFoundError) {
                            // The confirmed card cannot be fetched yet, so it is built from the confirmation payload
                            Response.Success(confirmResponse.payload.toCreditCard().copy(verified = false))
                        } else {
                            // The error payload is wrapped in a new Response.Error because the
                            // result type here is Asset.CreditCard, not the type the fetch call
                            // returns.
                            Response.Error(getAssetResponse.payload)
                        }
                    }
                }
            }
            is Response.Error -> confirmResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun createAssetIntent(
        initToken: String,
        cseToken: String,
        locale: String,
        consentGiven: Boolean,
        deviceInformation: String?,
    ): Response<AssetIntent, MpayError> = try {
        // The constructor arguments are positional. cseToken comes before initToken here, and the
        // fifth argument is always false, so reordering the parameters would silently change the
        // request.
        val body = AssetIntentRequestDto(
            cseToken,
            initToken,
            locale,
            consentGiven,
            false,
            deviceInformation,
        )
        // No header map is built. The init token travels inside the request body instead.
        when (val assetResponse = assetService.createAssetIntent(body).toResponse()) {
            is Response.Success -> Response.Success(assetResponse.payload.toModel())
            is Response.Error -> assetResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("AssetService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }

    override suspend fun getCardCaptureMode(
        header: AssetRequestHeader,
    ): Response<CardCaptureMode, MpayError> = try {
        // The card capture config is fetched from the integration service, not the asset service,
        // using the same three header fields.
        val headers = getHeaderMap(header.token, header.serviceId, header.merchantId)
        when (val configResponse = integrationService.getCreditCardConfig(headers).toResponse()) {
            is Response.Success -> {
                val mode = configResponse.payload.mode
                val integrationId = configResponse.payload.integrationId
                // The branches are checked in order. Mode "native" gives Native even if an
                // integrationId is present. Mode "web" with integrationId "x" gives Web("x"). Mode
                // "web" with a null integrationId is an error. Any other mode value, including
                // null, gives the missing-mode error.
                when {
                    mode == "native" -> Response.Success(CardCaptureMode.Native)
                    mode == "web" && integrationId != null -> Response.Success(CardCaptureMode.Web(integrationId))
                    mode == "web" && integrationId == null -> Response.Error(
                        MpayError.Generic(
                            message = "Missing integrationId from response",
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                        ),
                    )
                    else -> Response.Error(
                        MpayError.Generic(
                            message = "Missing card capture mode from response",
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                        ),
                    )
                }
            }
            is Response.Error -> configResponse
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // The log tag here differs from the other methods, so failures from this call can be told
        // apart in the logs.
        DrasaZoLogManager.log("IntegrationService", "Service caught an exception: ${e.message}")
        Response.Error(
            MpayError.Generic(
                message = e.message ?: "",
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
            ),
        )
    }
}
