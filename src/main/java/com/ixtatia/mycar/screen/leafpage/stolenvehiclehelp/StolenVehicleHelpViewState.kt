/*
 * Holds one immutable snapshot of the screen: the mapped intro and waiting-period texts, a
 * waiting-period flag, and an optional popup that is null by default.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

data class StolenVehicleHelpViewState(
    val introHeadline: String,
    val intoHint: String,
    val introExplanationHeadLine: String,
    val introExplanation: String,
    val introButtonText: String,
    val waitingPeriodHeadLine: String,
    val waitingPeriodEndDate: String,
    val waitingPeriodExplanation: String,
    val waitingPeriodButtonText: String,
    val inWaitingPeriod: Boolean,
    val popup: PopupState? = null
)
