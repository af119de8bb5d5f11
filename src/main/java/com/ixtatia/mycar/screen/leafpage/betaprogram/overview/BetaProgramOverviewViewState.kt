/*
 * Holds the immutable UI state of the beta program overview screen. Every field defaults to false
 * or null, so a bare instance means nothing is loaded or shown.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.overview

import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

data class BetaProgramOverviewViewState(
        val isLoading: Boolean = false,
        val showPopUp: Boolean = false,
        val canViewBetaPrograms: Boolean = false,
        val isFirstTime: Boolean = false,
        val termsAndConditionsUrl: String? = null,
        val isNotificationEnabled: Boolean = false,
        val betaProgramPopup: BetaProgramPopup? = null
)
