/*
 * Works out which card capture mode applies and publishes it into the shared flow state. When
 * constructed, it launches a coroutine that first obtains a usable token: the given one if
 * verification succeeds, or else one converted through the CIAM repository. With that token, the
 * service id and the merchant id, it asks the asset repository for the capture mode. It maps
 * Native or Web to a status and copies that into the current state. A failure at either step sets
 * an Error status with the error payload, and nothing is written while no state controller is set.
 */
package com.drasazo.android.controllers.cardcapture.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.CardCaptureMode
import com.drasazo.android.data.model.ConvertCiamRequestBody
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.CiamRepository
import com.drasazo.android.data.repository.InternalAssetRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.launch

internal class CardCaptureRouteViewModel(
    private val params: CardCapturePrivateParams
) : ViewModel() {

    var cardCaptureStateController: ViewStateController<CardCaptureFlowState>? = null

    /**
     * The repositories are built per view model instance from the base URI in the params.
     */
    private val repositoryFactory = RepositoryFactory(params.baseUri.uri)
    private val assetRepository: InternalAssetRepository = repositoryFactory.assetRepository
    private val ciamRepository: CiamRepository = repositoryFactory.ciamRepository

    init {
        viewModelScope.launch {
            // A null token means the error was already reported, so the mode lookup is skipped.
            val token = getGppToken(params.token)
                ?: return@launch

            when(val response= assetRepository.getCardCaptureMode(AssetRequestHeader(token.value, params.serviceId, params.merchantId))
            ) {
                is Response.Error -> {
                    returnUnrecoverableError(response.payload)
                }
                is Response.Success -> {
                    // The when has no else, so every CardCaptureMode case must map to a status;
                    // Web also carries its integrationId into the status.
                    val newStatus = when(response.payload) {
                        CardCaptureMode.Native -> CardCaptureStatus.Native(token)
                        is CardCaptureMode.Web -> CardCaptureStatus.Web(token, response.payload.integrationId)
                    }
                    cardCaptureStateController?.let {
                        // copy keeps the other state fields and changes only the status.
                        it.setState(it.state.value.copy(status = newStatus ))
                    }
                }
            }
        }
    }

    private suspend fun getGppToken(token: Token): Token? {
        // Any Throwable from verification falls through to conversion. On success the original
        // token is returned, and the verification result itself is discarded.
        runCatching { token.verifyAndGetToken() }
            .onSuccess { return token }

        val ciamTokenResponse = ciamRepository.convertCiamToken(
            token.value,
            ConvertCiamRequestBody(
                serviceId = params.serviceId,
                merchantId = params.merchantId
            )
        )

        return when(ciamTokenResponse) {
            is Response.Error -> {
                // The error goes into the state first, and null then tells the caller to stop.
                returnUnrecoverableError(ciamTokenResponse.payload)
                null
            }
            is Response.Success -> {
                ciamTokenResponse.payload
            }
        }
    }

    private fun returnUnrecoverableError(error: MpayError) {
        cardCaptureStateController?.let {
            // Status and error are set in one setState call, so observers see both together.
            it.setState(
                it.state.value.copy(
                    status = CardCaptureStatus.Error,
                    error = error
                )
            )
        }
    }

    companion object {
        /**
         * A factory is needed because the constructor takes params, which the default factory
         * cannot supply.
         */
        fun getFactory(params: CardCapturePrivateParams): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    CardCaptureRouteViewModel(params)
                }
            }
        }
    }
}
