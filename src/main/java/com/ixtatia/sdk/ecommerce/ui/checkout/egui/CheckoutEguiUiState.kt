/*
 * Holds the eGUI checkout row state, where isEguiRequired decides both whether the row is valid
 * and which loading state it reports.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState

internal data class CheckoutEguiUiState(
    val isEguiRequired: Boolean,
    val headline: String? = null,
    val selectedOption: EguiOptionUiState? = null,
    override val reload: () -> Unit,
    val eguiLoadingState: FetchState<*>
) : DataSectionRowUIState {

    override fun isValid(): Boolean {
        return if (isEguiRequired) {
            // A required section is valid only when an option is selected and that option reports
            // valid, so a null selection gives false.
            selectedOption?.isValid() == true
        } else {
            true
        }
    }

    override val loadingState: FetchState<Any?>
        get() = if(isEguiRequired){eguiLoadingState}else {
            FetchState.emptySuccess
        }

    val selectedOptionLabel: String?
        get() = selectedOption?.label

    companion object {
        /**
         * This state is not required, so it is valid and reports emptySuccess even though its
         * eguiLoadingState is Loading.
         */
        val INITIAL = CheckoutEguiUiState(
            isEguiRequired = false,
            reload = {},
            eguiLoadingState = FetchState.Loading
        )

        val MOCK = CheckoutEguiUiState(
            isEguiRequired = true,
            headline = "Your GUI information",
            selectedOption = EguiOptionUiState("Hello world"),
            reload = {},
            eguiLoadingState = FetchState.emptySuccess
        )
    }
}
