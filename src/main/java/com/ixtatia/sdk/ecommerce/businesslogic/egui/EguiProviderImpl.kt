/*
 * Loads eGUI options from the content service into a state flow and saves the chosen option to the
 * cart. getEgui fetches only while no data is held, rejects duplicate keys, saves any default
 * option and then publishes success. reset clears both flows, so a later getEgui fetches again.
 * All work runs in the scope passed in, which the class delegates to.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.egui

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.models.egui.Egui
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.models.egui.PutEguiOption
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiOptionUiState
import com.ixtatia.sdk.ecommerce.ui.utils.toEguiOption
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration

internal class EguiProviderImpl(
    private val cpasContentService: CpasContentService,
    private val cpasCartService: CpasCartService,
    private val cartInstanceManager: CartInstanceManager,
    iOScope: CoroutineScope,
) : EguiProvider, CoroutineScope by iOScope {
    private val _eGuiResponseFlow = MutableStateFlow<FetchState<EguiResponse>>(FetchState.Loading)
    override val eGuiResponseFlow: StateFlow<FetchState<EguiResponse>> =
        _eGuiResponseFlow.asStateFlow()
    private val _selectedOptionFlow = MutableStateFlow<EguiOptionUiState?>(null)
    override val selectedOptionFlow: StateFlow<EguiOptionUiState?> =
        _selectedOptionFlow.asStateFlow()

    /**
     * Writes the same start values that the field initializers already set.
     */
    init {
        reset()
    }

    /**
     * Counts options per key. Keys [a, a, b] give counts {a=2, b=1}, so the result is false. A
     * null or empty list counts as unique.
     */
    private fun areKeysUnique(eguiResponse: EguiResponse): Boolean {
        return eguiResponse.eguiOptions
            .orEmpty()
            .groupingBy { it.key }
            .eachCount()
            .all { it.value == 1 }
    }

    override fun getEgui(minimumDuration: Duration) {
        // Any loaded data ends the call, so the fetch runs only once until reset clears the data.
        if (_eGuiResponseFlow.value.dataOrNull != null) {
            return
        }
        launch {
            loadEgui(_eGuiResponseFlow, minimumDuration) {
                when (val eguiResult = cpasContentService.getEGui()) {
                    is Either.Left -> {
                        val eguiResponse = eguiResult.value
                        // Duplicate keys turn the whole response into an error rather than a
                        // partial success.
                        if (!areKeysUnique(eguiResponse)) {
                            FetchState.Error("eGui keys not unique")
                        } else {
                            // Preselect the option flagged as default
                            eguiResponse.eguiOptions?.find { egui -> egui.isDefault }
                                ?.toEguiOption()
                                ?.let { eguiOption ->
                                    saveSelected(eguiOption).await()
                                }
                            FetchState.Success(eguiResponse)
                        }
                    }
                    is Either.Right -> FetchState.Error(eguiResult.value)
                }
            }
        }
    }

    override fun reset() {
        // Sets both flows directly, so they change during this call, before it returns.
        _eGuiResponseFlow.value = FetchState.Loading
        _selectedOptionFlow.value = null
    }

    override fun saveSelected(
        selectedOption: EguiOptionUiState,
    ): Deferred<Either<Unit, EcomClientFailure>> = async {
        val eguiResponse = _eGuiResponseFlow.value.dataOrNull
        val eguiOptions = eguiResponse?.eguiOptions
        val eguiRequest = PutEguiOption(selectedOption.key ?: "", selectedOption.input)
        if (eguiRequest == null ||
            eguiOptions?.any { optionInResponse -> optionInResponse.key == selectedOption.key } == false) {
            IllegalArgumentException(
                "eGUI Option with key ${selectedOption.key} not found"
            ).toFailureOther()
        } else {
            // The choice is published before the request is sent, whatever the request then
            // returns.
            _selectedOptionFlow.emit(selectedOption)
            cartInstanceManager.withCartId { cartId ->
                val result = cpasCartService.putEGui(
                    Egui(eguiRequest),
                    cartId,
                )
                // A cart refresh is started whatever the PUT returned, and that result is passed
                // back.
                cartInstanceManager.cartProvider.value.fetchCartAsync()
                result
            }
        }
    }
}
