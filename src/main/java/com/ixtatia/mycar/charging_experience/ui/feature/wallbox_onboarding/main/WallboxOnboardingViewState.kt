/*
 * Immutable snapshot of the onboarding screen, replaced wholesale via copy; defaults mean no
 * models, not loading, location disabled.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main

import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails

data class WallboxOnboardingViewState(
    val models: List<GetModelDetails> = emptyList(),
    val isLoading: WallboxStateLoading = WallboxStateLoading.IS_NOT_LOADING,
    val isLocationEnabled: Boolean = false
)
