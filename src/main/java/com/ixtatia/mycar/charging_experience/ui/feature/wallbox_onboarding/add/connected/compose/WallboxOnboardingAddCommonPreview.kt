/*
 * Holds a composable sample that calls WallboxOnboardingAddCommon with all four boolean flags set
 * to true, a default-constructed WallboxRegistrationState and no-op handlers.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState

private val wallboxOnboardingAddCommonLambda = @Composable {
    // The focus manager comes from LocalFocusManager.current, which can only be read during
    // composition, so it is resolved inside the lambda.
    WallboxOnboardingAddCommon(
        onEvent = {},
        isAddButtonEnabled = true,
        isBackButtonEnabled = true,
        isTitleVisible = true,
        isInstructionVisible = true,
        wallboxRegistrationState = WallboxRegistrationState(),
        focusManager = LocalFocusManager.current,
        onCheckedChange = {},
        showInfoPopUp = {},
    )
}
