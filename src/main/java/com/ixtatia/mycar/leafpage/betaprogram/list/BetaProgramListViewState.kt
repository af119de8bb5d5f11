/*
 * Immutable UI state for the beta program list screen; betaPrograms is nullable but defaults to an
 * empty list, and every flag defaults to false, so a default instance shows nothing loading,
 * selected or pending.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgram
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

data class BetaProgramListViewState(
    val betaPrograms: List<BetaProgram>? = emptyList(),
    val isNotificationEnabled: Boolean = false,
    val lastBetaProgramInteracted: String? = null,
    val isLoading: Boolean = false,
    val betaProgramPopup: BetaProgramPopup? = null,
    val showBetaProgramFeedback: Boolean = false,
    val betaProgramEnrollSuccess: Boolean = false,
    val betaProgramOptOutSuccess: Boolean = false
)
