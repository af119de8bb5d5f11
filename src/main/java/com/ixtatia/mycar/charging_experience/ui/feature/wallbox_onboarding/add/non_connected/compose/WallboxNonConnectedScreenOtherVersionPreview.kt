package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state.WallboxNonConnectedState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The preview uses country "DE" and currency symbol "€", so the price suffix shows the euro sign.
 * All callbacks do nothing.
 */
@MyStarPreview
@Composable
fun WallboxNonConnectedScreenPreview() {
    AppTheme {
        WallboxNonConnectedScreen(
            state = WallboxNonConnectedState(
                eligibilityState = WallboxNonConnectedState.EligibilityState(
                    mbcxEligible = true,
                    otpEligible = true,
                    rpsEligible = true,
                ),
                registrationState = WallboxNonConnectedState.RegistrationState(
                    registerUrl = "",
                    serialNumber = null,
                    isRegistrationSuccessful = false,
                    leafLiveToken = "",
                    name = "My Wallbox",
                    rawPowerKw = 22.0,
                    rawPriceEurPerKwh = 0.30,
                    countryCode = "DE",
                    currencySymbol = "€",
                ),
                tandcState = WallboxNonConnectedState.TandcState(
                    isTandcAccepted = false,
                ),
                sessionState = WallboxNonConnectedState.SessionState(
                    isSessionActive = false,
                    sessionId = null,
                    sessionTstamp = null,
                ),
            ),
            onEvent = {},
            isSubLeafPage = false,
            onCloseClicked = {},
        )
    }
}
