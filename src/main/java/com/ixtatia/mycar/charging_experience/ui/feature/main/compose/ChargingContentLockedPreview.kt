/*
 * Shows ChargingContent in the Compose preview pane with a locked view state. The sample values
 * match ChargingContentPreview apart from the lock flag, so comparing the two previews isolates
 * how locking changes the screen.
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
private fun ChargingContentLockedPreview() {
    // The timer uses the named fields to build start and end times of 8:30 and 13:00. The
    // callbacks are empty lambdas because clicks in a preview have no effect.
    ChargingContent(
        viewState = ChargingViewState(
            isLocked = true,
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
                R.string.mystar_leafpage_charging_experience_charging_strategy_charging_timer_label
        ),
        false,
        onLockedContentPressed = {},
        onButtonPressed = {}
    )
}
