/*
 * Chooses the content for the current onboarding step and passes it the view state, the event
 * sink, the focus and keyboard handles, and the toggle callback. Only step 0 has content, which is
 * FirstStepComposable.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState

@Composable
fun StepComposable(
    modifier: Modifier = Modifier,
    state: WallboxOnboardingAddViewState,
    step: Int,
    onEvent: (WallboxAddViewEvent) -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController? = null,
    onToggleChange: (Boolean) -> Unit
) {
    // The when has no else branch, so any step other than 0 draws nothing and raises no error.
    when (step) {
        0 -> {

            // The keyboardController is passed on as controller, and it may be null because that
            // is its default.
            FirstStepComposable(
                state = state,
                onEvent = onEvent,
                modifier = modifier,
                focusManager = focusManager,
                controller = keyboardController,
                onToggleChange = onToggleChange)
        }
    }
}
