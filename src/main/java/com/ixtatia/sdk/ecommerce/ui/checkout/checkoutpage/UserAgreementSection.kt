package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.LegalSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState

/**
 * The checkout's agreements: the eGUI choice where the order needs one (selecting it calls
 * onUserAgreementSelected), then the legal texts with their links and the agreements to check.
 */
@Composable
internal fun UserAgreementSection(
    state: State<CheckoutLegalUiState>,
    eguiLabelState: State<CheckoutEguiUiState>,
    highlightState: State<HighlightState>,
    navigation: CheckoutNavigation,
    onUserAgreementSelected: () -> Unit,
) {
    Column {
        EguiSectionRow(eguiLabelState, highlightState, onUserAgreementSelected)
        LegalSectionRow(state, highlightState, navigation)
    }
}
