/*
 * Holds a composable sample that places WallboxOnboardingQrInputs in a full-width, start-aligned
 * Column. The column is padded and its children spaced by the theme's default padding.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState
import com.ixtatia.mycar.core.ui.theme.AppTheme

private val wallboxOnboardingQrInputsLambda = @Composable {
    Column(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start,
    ) {
        // The registration state is filled with fixed registration code, token code and location
        // strings. regRequested is true and error is null. The focus manager is read from the
        // current composition, and the event and info pop-up handlers do nothing.
        WallboxOnboardingQrInputs(
            onEvent = {},
            regRequested = true,
            wallboxRegistrationState = WallboxRegistrationState(
                registrationCode = "1234",
                tokenCode = "1234567890",
                location = "Wallbox",
            ),
            focusManager = LocalFocusManager.current,
            error = null,
            showInfoPopUp = {},
        )
    }
}
