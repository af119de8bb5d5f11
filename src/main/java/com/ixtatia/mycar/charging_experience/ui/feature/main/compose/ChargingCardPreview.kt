/*
 * Shows ChargingCard in the Compose preview pane with a fixed unlocked state, so the card's look
 * can be checked without running the app.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewState

@Preview
@Composable
private fun ChargingCardPreview() {
    // Only the strategy label and lock flag are passed, so every other ChargingViewState parameter
    // must have a default value for this to compile.
    ChargingCard(
        state = ChargingViewState(
            chargingStrategyInformationRes = R.string.mystar_leafpage_charging_experience_charging_strategy_charging_timer_label,
            isLocked = false
        ),
        onButtonPressed = {}
    )
}
