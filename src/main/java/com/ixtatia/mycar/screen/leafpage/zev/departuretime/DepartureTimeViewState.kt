package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * What the departure time page shows: the next departure, whether departure time is off, the
 * preconditioning-at-departure control, the EV assistant's status, and the time format. The page's
 * items read the off flag as [isDepartureModeDisabled].
 */
data class DepartureTimeViewState(
    val nextDepartureTime: String,
    val isDisabled: Boolean,
    val precondAtDepartureControlConfig: AdditionalControlConfig?,
    val evAssistantStatusParams: EvAssistantStatusParams,
    val hasSetDepartureTime: Boolean,
    val is24HourFormat: Boolean,
) {
    val isDepartureModeDisabled: Boolean get() = isDisabled
}
