/*
 * Events the routines landing screen handles: a notification with an optional icon, general and
 * network errors, and a request to confirm deleting a given skill.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper

sealed class RoutinesLandingUiEvent {
    data class ShowNotification(
        val message: String,
        val showIcon: Boolean = false
    ) : RoutinesLandingUiEvent()
    data object GeneralError: RoutinesLandingUiEvent()
    data object NetworkError: RoutinesLandingUiEvent()
    data class ShowDeletePopUp(
        val skill: SkillItemMapper
    ): RoutinesLandingUiEvent()
}
