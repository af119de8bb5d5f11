package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration

/**
 * What the charging breaks page is told: the breaks to show, that the vehicle status changed,
 * whether the most breaks are set, and whether the footnote on enabled breaks shows.
 */
sealed class ChargingBreaksViewState {
    data class UpdateChargingBreaks(val chargingBreaks: List<Duration>) : ChargingBreaksViewState()
    object StatusUpdate : ChargingBreaksViewState()
    data class ReachedChargingBreaksLimit(val reachedLimit: Boolean) : ChargingBreaksViewState()
    data class UpdateChargingBreaksFootnote(val showFootnote: Boolean) : ChargingBreaksViewState()
}
