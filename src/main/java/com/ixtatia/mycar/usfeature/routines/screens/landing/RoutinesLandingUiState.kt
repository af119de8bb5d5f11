/*
 * Holds the display state of the routines landing screen; all fields are val, so any change needs
 * a new instance.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesFilterType
import com.ixtatia.mycar.usfeature.routines.data.model.SkillsContent

/**
 * Defaults describe a first load: loading on, refreshing and editing off, ALL_FILTER selected,
 * default SkillsContent.
 */
data class RoutinesLandingUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isEditingMode: Boolean = false,
    val skillsContent: SkillsContent = SkillsContent(),
    val routineFilter: RoutinesFilterType = RoutinesFilterType.ALL_FILTER
)
