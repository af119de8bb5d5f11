/*
 * Shows ChargingContent in the Compose preview pane with an unlocked view state filled with sample
 * wallbox, limit, time and timer values. It is the unlocked counterpart of
 * ChargingContentLockedPreview.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTime
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTimerSettings
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewState

@Preview
@Composable
private fun ChargingContentPreview() {
    // The sample data is kept the same as the locked preview, except that isLocked is false here,
    // so any visual difference between the two previews comes only from that flag.
    ChargingContent(
        viewState = ChargingViewState(
            homeWallboxName = "Home",
            wallboxIcon = "Wallbox",
            chargingLimit = "80",
            chargingTime = "270",
            chargingTimerSettings = ChargingTimerSettings(
                ChargingTime(hour = 8, minute = 30),
                ChargingTime(hour = 13, minute = 0),
                listOf(1),
                true
            ),
            chargingStrategyInformationRes =
                R.string.mystar_leafpage_charging_experience_charging_strategy_charging_timer_label,
            isLocked = false
        ),
        false,
        onLockedContentPressed = {},
        onButtonPressed = {}
    )
}
