/*
 * Previews the eGUI section row from the MOCK state with no highlight, across light and dark
 * themes, font scales and locales.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState

@PreviewLightDark
@PreviewFontScale
@PreviewLocales
@Composable
private fun EguiSectionRowPreview() {
    // MOCK is required, has a valid selected option and loads as emptySuccess, so the previewed
    // state reports valid and loaded, and the trailing lambda does nothing.
    EguiSectionRow(
        dataSectionRowState = CheckoutEguiUiState.MOCK.toState(),
        highlightState = HighlightState.None.toState()
    ) {}
}
