/*
 * Holds the state of the e-GUI info page: texts from an EguiResponse, the option states, the
 * selected key and the result of saving the choice. The companion invoke builds it from a response
 * and keeps a passed-in selected option in place of a fresh one. pageUiState is computed when the
 * object is constructed, so every copy recomputes it from the copy's putEguiFetchState.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.mocks.models.egui.eGuiResponse
import com.ixtatia.sdk.ecommerce.models.egui.EguiOptionType
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

internal data class EguiInfoPageUiState(
    val headline: String? = null,
    val description: String? = null,
    val consentHint: String? = null,
    var selectedKey: String = EguiOptionType.TwMembershipDeliveryOption.key,
    val eguiOptionUiStates: List<EguiOptionUiState> = listOf(),
    val putEguiFetchState: FetchState<*> = FetchState.emptySuccess,
    val reset: () -> Unit,
) : BaseUiState<EguiInfoPageUiState> {

    /**
     * Looked up by key on each access; null when no option has selectedKey, such as "" from invoke
     * when no option is the default.
     */
    val selectedOption: EguiOptionUiState?
        get() = eguiOptionUiStates.firstOrNull { it.key == selectedKey }

    // A loading put request is passed to the page as an empty success
    override val pageUiState: PageUiState<EguiInfoPageUiState> = PageUiState.fromFetchStates(
        loadingAnimation = R.raw.skeleton_checkout,
        onErrorButtonClicked = reset,
        contentState = this,
        (if (putEguiFetchState !is FetchState.Loading) { putEguiFetchState } else null) ?: FetchState.emptySuccess
    )

    companion object {
        // Built from the mock response, so it always has content and never shows an error.
        val mock: EguiInfoPageUiState = EguiInfoPageUiState(
            eguiResponse = eGuiResponse,
            reset = {
                // nothing to reset on mock object
            }
        )

        // The selected key is the given option's key, else the first option flagged isDefault,
        // else "", which selects nothing.
        operator fun invoke(
            eguiResponse: EguiResponse,
            selectedOption: EguiOptionUiState? = null,
            reset: () -> Unit,
        ): EguiInfoPageUiState = EguiInfoPageUiState(
            headline = eguiResponse.headline,
            description = eguiResponse.description,
            consentHint = eguiResponse.consentHint,
            selectedKey = selectedOption?.key ?: eguiResponse.eguiOptions?.firstOrNull { it.isDefault }?.key ?: "",
            eguiOptionUiStates = eguiResponse.eguiOptions?.map {
                // The given option replaces the freshly built one for its key, so its input and
                // validation state survive a rebuild from a new response.
                if (selectedOption != null && it.key == selectedOption.key) {
                    selectedOption
                } else {
                    EguiOptionUiState(it)
                }
            } ?: emptyList(),
            reset = reset
        )
    }
}
