package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * The departure time page since NTG 7: the next departure (null when none is set), whether
 * departure time is off, the weekly profile's entries, the status line, whether a vehicle state
 * blocks changes, and the EV assistant's status.
 */
data class DepartureTimeViewState(
    val nextDepartureTime: DepartureTimeEvent? = null,
    val isDisabled: Boolean = true,
    val profiles: List<ProfileEntry> = emptyList(),
    val statusLineState: DepartureTimeStatusLineState = DepartureTimeStatusLineState.NO_INFO_AVAILABLE,
    val statusLineAction: StatusLineConfig.Action? = null,
    val isBlocking: Boolean = false,
    val evAssistantStatusParams: EvAssistantStatusParams = EvAssistantStatusParams()
) {
    val isDepartureModeDisabled: Boolean get() = isDisabled
}
