/*
 * Shows the non-connected wallbox screen with a default state and handlers that do nothing.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state.WallboxNonConnectedState

@Composable
fun WallboxNonConnectedScreenContent() {
    WallboxNonConnectedScreen(
        state = WallboxNonConnectedState(),
        onEvent = {},
        isSubLeafPage = true,
        onCloseClicked = {}
    )
}
