/*
 * Sealed set of onboarding screen actions, so an exhaustive when must cover all three: the service
 * explanation click and two kinds of wallbox selection.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main

import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails

sealed interface WallboxOnboardingViewEvent {
    data object ServiceExplanationClicked : WallboxOnboardingViewEvent

    data class WallboxItemSelected(
        val wallboxModel: GetModelDetails,
    ) : WallboxOnboardingViewEvent

    data object WallboxNonConnectedItemSelected : WallboxOnboardingViewEvent
}
