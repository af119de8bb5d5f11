/*
 * Holds a composable sample of WallboxOnboardingAddScreen, built from a fixed
 * WallboxOnboardingAddViewState and no-op add and action callbacks.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddStep
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState

private val wallboxOnboardingAddScreenLambda = @Composable {
    // The sample state sets progress to 0.5 with the progress shown and the add button visible and
    // enabled. Loading, success, error and the info dialog are all false, and there is a single
    // step. The back button is passed as disabled.
    WallboxOnboardingAddScreen(
        uiState = WallboxOnboardingAddViewState(
            isProgressVisible = true,
            progress = 0.5f,
            isAddButtonEnabled = true,
            isAddButtonVisible = true,
            isLoading = false,
            isSuccess = false,
            steps = listOf(
                WallboxOnboardingAddStep(R.string.mystar_leafpage_mbcx_onboarding_wallbox_next_button_text),
            ),
            isError = false,
            isInfoDialogVisible = false,
        ),
        addButtonCallback = {},
        isBackButtonEnabled = false,
        actionButtonCallback = {},
    )
}
