/*
 * Holds the EGUI section's state as a reloadable component. It works out from the selected option
 * whether the section is valid and which label to show.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState

internal data class EguiSectionUiState(
    val isEGUIrequired: Boolean,
    val headline: String? = null,
    val selectedOption: EguiOptionUiState? = null,
    override val reload: () -> Unit,
    override val loadingState: FetchState<*>,
) : ReloadableComponentUIState {

    /**
     * False when no option is selected, so MOCK, which sets none, is never valid. Otherwise it
     * returns the selected option's own isValid result.
     */
    val isValid: Boolean
        get() = selectedOption != null && selectedOption.isValid()

    val selectedOptionLabel: String?
        get() = selectedOption?.label

    companion object {
        val MOCK = EguiSectionUiState(
            isEGUIrequired = true,
            headline = "Your GUI information",
            reload = { },
            loadingState = FetchState.emptySuccess,
        )
    }
}
