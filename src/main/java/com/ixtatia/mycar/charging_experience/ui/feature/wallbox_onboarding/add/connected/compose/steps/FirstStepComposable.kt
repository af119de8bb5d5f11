/*
 * Renders the first wallbox onboarding step as a full-size column that holds the common add form
 * and, under some state conditions, a credentials card below it. Form events go straight out
 * through onEvent, and the toggle callback reaches only the common form. Both sections report
 * info-icon taps into one remembered popup state, and the popup stays visible until it is
 * dismissed.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.ixtatia.mycar.charging_experience.ui.common.compose.GapComposable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoPopUps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.WallboxOnboardingAddCommon
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password.CredentialsCard
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun FirstStepComposable(
    state: WallboxOnboardingAddViewState,
    onEvent: (WallboxAddViewEvent) -> Unit,
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    controller: SoftwareKeyboardController? = null,
    onToggleChange: (Boolean) -> Unit,
) {
    // Null means no popup is open. A newer icon tap replaces the current value, so at most one
    // popup shows at a time, and remember keeps the choice across recompositions.
    val openInfoDialog = remember { mutableStateOf<InfoPopUps?>(null) }

    // Dismissing sets the state back to null, which removes the popup on the next recomposition.
    openInfoDialog.value?.let { info ->
        info.InfoPopUpComposable(
            onDismiss = { openInfoDialog.value = null },
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both flags must agree. For example, a visible credentials input with
        // hideCredentialsProfile3 set to true gives false, so no card is shown.
        val isPasswordAvailable = state.isCredentialsInputVisible && !state.hideCredentialsProfile3
        WallboxOnboardingAddCommon(
            modifier = Modifier.fillMaxWidth(),
            onEvent = onEvent,
            showQrFields = state.showQrButton,
            showIdentity = state.showIdentity,
            showSerialNumber = state.showSerialNumber,
            hideCredentialsProfile = state.hideCredentialsProfile3,
            registrationState = state.registrationState,
            focusManager = focusManager,
            isAutomaticUpdatesEnabled = state.isAutomaticUpdatesEnabled,
            onToggleChange = onToggleChange,
            onInfoIconSelected = { openInfoDialog.value = it }
        )
        // The gap is inside the branch so no empty space is left below the form when the card is
        // absent.
        if (isPasswordAvailable) {
            GapComposable()
            // hasError is the inverse of passwordsEqual, so the card shows an error whenever the
            // entered passwords differ.
            CredentialsCard(
                modifier = Modifier.fillMaxWidth(),
                focusManager = focusManager,
                onEvent = onEvent,
                hasError = !state.registrationState.passwordsEqual,
                onInfoIconSelected = { openInfoDialog.value = it }
            )
        }
    }
}

@MyStarPreview
@Composable
fun FirstStepComposablePreview() {
    // The preview renders only the theme with empty content.
    AppTheme {
    }
}
