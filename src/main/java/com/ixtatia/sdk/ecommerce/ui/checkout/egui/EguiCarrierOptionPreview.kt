/*
 * Previews two eGUI carrier options, built from the mock donate and phone options, stacked in a
 * column in light and dark themes across locales.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ixtatia.sdk.ecommerce.mocks.models.egui.donateOption
import com.ixtatia.sdk.ecommerce.mocks.models.egui.phoneOption

@PreviewLightDark
@PreviewLocales
@Composable
private fun EguiCarrierOptionPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows pass isSelected = true, so the two option kinds can be compared in their
        // selected form, and onUiEvent ignores every event.
        EguiCarrierOption(
            EguiOptionUiState(
                donateOption
            ),
            isSelected = true,
            onUiEvent = {}
        )
        EguiCarrierOption(
            EguiOptionUiState(
                phoneOption
            ),
            isSelected = true,
            onUiEvent = {}
        )
    }
}
