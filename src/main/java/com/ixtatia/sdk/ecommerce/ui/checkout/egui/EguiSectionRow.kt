/*
 * Renders the checkout row for the egui section. EguiSectionRow passes the shared
 * CheckoutEguiUiState, the highlight state and the click handler to DataSectionRow, and fills its
 * content slot with EguiSectionContent. That content reads the same state to show the headline
 * above the selected option's label, each falling back to an empty string when null. When
 * isEguiRequired is false, nothing is emitted.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.checkout.components.DataSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun EguiSectionContent(
    checkoutEguiUiState: State<CheckoutEguiUiState>,
) {
    // Reading through the delegate inside composition subscribes this composable, so the headline
    // and label update whenever the state's value changes.
    val uiState by checkoutEguiUiState

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline uses the design kit text in SUBTITLE2, while the label below it uses theme
        // typography; each gets its own test id for UI tests.
        DesignKitText(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .addIdForUiTests("checkout_egui_section_headline"),
            text = uiState.headline.orEmpty(),
            style = MBTextStyle.SUBTITLE2,
        )
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .addIdForUiTests("checkout_egui_section_body"),
            text = uiState.selectedOptionLabel.orEmpty(),
            style = EcomThemeProvider.typography.mbBody2Text,
        )
    }

}

@Composable
internal fun EguiSectionRow(
    checkoutEguiUiState: State<CheckoutEguiUiState>,
    highlightState: State<HighlightState>,
    onClick: () -> Unit,
) {
    // The early return leaves no row and no test id in the tree; because .value is read during
    // composition, the row appears again once isEguiRequired turns true.
    if (!checkoutEguiUiState.value.isEguiRequired) return

    // The icon lambda emits nothing, so that slot stays empty.
    DataSectionRow(
        dataSectionRowUIState = checkoutEguiUiState,
        highlightState = highlightState,
        modifier = Modifier.addIdForUiTests("checkout_egui_section"),
        content = { EguiSectionContent(checkoutEguiUiState) },
        onClick = onClick,
        icon = {
        },
    )
}
