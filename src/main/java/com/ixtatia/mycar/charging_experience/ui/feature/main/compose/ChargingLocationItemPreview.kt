/*
 * Shows one ChargingLocationItem in the Compose preview pane, with its home icon taken from the
 * shared core UI drawables.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mycar.core.ui.contract.R as CoreUiR

@Preview
@Composable
private fun ChargingLocationItemPreview() {
    // The callback is empty because clicks in a preview have no effect.
    ChargingLocationItem(
        title = "Home",
        icon = CoreUiR.drawable.ic_home,
        subTitle = "Wallbox",
        onClick = {}
    )
}
