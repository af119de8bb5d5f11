package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import com.ixtatia.mycar.usfeature.routines.data.model.DeviceStatusType
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesRecurrentStatusType

/**
 * Data class representing the state of the routines onboarding.
 *
 * @property isLoading Indicates if data is currently loading.
 * @property routinesOnboardingStatus The onboarding status of the device.
 * @property routinesRecurrentStatusType The recurring status type of routines.
 */
data class OnboardingViewState(
    val isLoading: Boolean = false,
    val routinesOnboardingStatus: DeviceStatusType = DeviceStatusType.RE_STARTED,
    var routinesRecurrentStatusType: RoutinesRecurrentStatusType = RoutinesRecurrentStatusType.NOT_STARTED
)
