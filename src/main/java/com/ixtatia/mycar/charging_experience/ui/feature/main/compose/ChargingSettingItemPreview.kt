/*
 * Shows a ChargingSettingItem in the Compose preview pane with a sample name and value and an
 * empty click handler.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ChargingSettingItemPreview() {
    ChargingSettingItem(
        name = "Strategy",
        value = "Charging timer",
        onClick = {}
    )
}
