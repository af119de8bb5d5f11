/*
 * Builds the address of a web-hosted card form and turns the form's outcome into card-capture flow
 * state. The form's settings are packed into a JSON object, encoded as URL-safe Base64 and sent as
 * the "param" query parameter. On success, the created card is fetched again through the asset
 * repository before Success or Error is published. On failure, Error is published straight away.
 * Each state update copies the current flow state, so fields other than status and error are kept.
 */
package com.drasazo.android.controllers.cardcapture.modal.web

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.isConsentCheckBoxChecked
import com.drasazo.android.controllers.cardcapture.isConsentCheckBoxShown
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.InternalAssetRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class CardCaptureWebViewModel(
    val params: CardCapturePrivateParams,
    val cardCaptureStateController: ViewStateController<CardCaptureFlowState>
) : ViewModel() {

    /**
     * Declared before url on purpose: Kotlin runs property initializers in declaration order, and
     * url reads this value while it is being built.
     */
    private val createHtmlWrapperTokenParams = CreateHtmlWrapperTokenParams(
        baseUrl = params.baseUri.uri,
        integrationId = params.integrationId.orEmpty(),
        token = params.token.value,
        locale = params.locale.toLanguageTag(),
        requireConsent = params.creditCardConfigurationParams.requireConsent,
        isConsentCheckBoxChecked = params.isConsentCheckBoxChecked(),
        isConsentCheckBoxShown = params.isConsentCheckBoxShown(),
        showCloseButton = params.creditCardConfigurationParams.webShowCloseButton,
        saveCardButtonText = params.creditCardConfigurationParams.saveCardButtonText,
        closeButtonText = params.creditCardConfigurationParams.webCloseButtonText
    )

    /**
     * The path is appended without further encoding, while the query value is encoded by the
     * builder. URL-safe Base64 output needs no escaping there.
     */
    val url = Uri.parse(params.baseUri.uri)
        .buildUpon()
        .appendEncodedPath("integrations/ccFormWrapper")
        .appendQueryParameter("param", createHtmlWrapperToken(createHtmlWrapperTokenParams))
        .build()
        .toString()

    /**
     * Two separate RepositoryFactory instances are created from the same base URI, one for each
     * repository.
     */
    private val assetRepository: InternalAssetRepository = RepositoryFactory(params.baseUri.uri).assetRepository
    private val reportingHeaderRepository: ReportingHeaderRepository = RepositoryFactory(params.baseUri.uri).reportingHeaderRepository

    private fun createHtmlWrapperToken(params: CreateHtmlWrapperTokenParams): String {
        val jsPath = "integrations/${params.integrationId}/library.js"
        // Plain string concatenation, so baseUrl must end with a slash. For example, integrationId
        // "abc" gives baseUrl followed by "integrations/abc/library.js".
        val jsUrl = params.baseUrl + jsPath
        // The consentCheckBoxCheckedAndHidden flag is true only when the box is checked and not
        // shown. Checked with shown false gives true, and checked with shown true gives false. The
        // closeButtonCallback value always equals showCloseButton.
        val base64Url = JSONObject()
            .put("jsUrl", jsUrl)
            .put("initToken", params.token)
            .put("locale", params.locale)
            .put("requireConsent", params.requireConsent)
            .put(
                "consentCheckBoxCheckedAndHidden",
                params.isConsentCheckBoxChecked && params.isConsentCheckBoxShown.not()
            )
            .put("showCloseButton", params.showCloseButton)
            .put("closeButtonCallback", params.showCloseButton)

        // A null or blank text, such as "  ", leaves the key out of the JSON entirely rather than
        // sending an empty value.
        params.saveCardButtonText?.takeIf { it.isNotBlank() }?.let { base64Url.put("saveCardButtonText", it) }
        params.closeButtonText?.takeIf { it.isNotBlank() }?.let { base64Url.put("closeButtonText", it) }

        // URL-safe Base64 without padding or line wrapping
        return Base64.encodeToString(
            base64Url.toString().toByteArray(Charset.forName("UTF-8")),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }

    /**
     * Handles a successful response from the API.
     *
     * @param creditCard The created credit card.
     */
    fun handleApiSuccess(creditCard: Asset.CreditCard) {
        DrasaZoLogManager.log("CardCaptureWebFragment", "Asset created successfully: $creditCard", DrasaZoLogLevel.INFO)

        // The state update runs in viewModelScope. If the ViewModel is cleared before the fetch
        // returns, the coroutine is cancelled and no state is published.
        viewModelScope.launch {
            when (val response = checkIfCreditCardIsVerified(creditCard)) {
                is Response.Success -> cardCaptureStateController.setState(
                    cardCaptureStateController.state.value.copy(
                        status = CardCaptureStatus.Success(response.payload),
                        error = null
                    )
                )

                is Response.Error -> cardCaptureStateController.setState(
                    cardCaptureStateController.state.value.copy(status = CardCaptureStatus.Error, error = response.payload)
                )
            }
        }
    }

    /**
     * Fetches the asset by id using the active SDK flow from the reporting repository. A
     * successful payload is cast to CreditCard, which throws if a different asset type comes back.
     */
    private suspend fun checkIfCreditCardIsVerified(asset: Asset.CreditCard): Response<Asset.CreditCard, MpayError> {
        val headers = AssetRequestHeader(params.token.value, params.serviceId, params.merchantId)
        return when (val response = assetRepository.getAsset(headers, asset.id, reportingHeaderRepository.getActiveSdkFlow())) {
            is Response.Success -> Response.Success(response.payload as Asset.CreditCard)
            is Response.Error -> when (val error = response.payload) {
                is MpayError.Remote -> when {
                    // A remote error with any entry of type "NotFound" still counts as success.
                    // The card passed in is returned with isDefault set to false. Any other remote
                    // or non-remote error is passed on unchanged.
                    error.payload.any { it.type == "NotFound" } -> Response.Success(asset.copy(isDefault = false))
                    else -> Response.Error(error)
                }
                else -> Response.Error(error)
            }
        }
    }

    /**
     * Handles an error response from the API.
     *
     * @param error The error returned by the API.
     */
    fun handleApiError(error: MpayError) {
        DrasaZoLogManager.log("CardCaptureWebFragment", "Error when creating the asset: $error", DrasaZoLogLevel.WARNING)

        // Unlike the success path, this update is synchronous and makes no repository call.
        cardCaptureStateController.setState(
            cardCaptureStateController.state.value.copy(status = CardCaptureStatus.Error, error = error)
        )
    }

    companion object {
        /**
         * The provider is called only inside the initializer. It therefore runs only when
         * ViewModelProvider creates a new instance, not when an existing one is reused.
         */
        fun getFactory(
            params: CardCapturePrivateParams,
            viewStateControllerProvider: () -> ViewStateController<CardCaptureFlowState>
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer { CardCaptureWebViewModel(params, viewStateControllerProvider()) }
            }
        }
    }
}
