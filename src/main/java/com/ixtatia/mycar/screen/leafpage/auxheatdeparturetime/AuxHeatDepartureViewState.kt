package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker

/**
 * The aux heat departure page: the "off" choice and the three departure times as pickers, the
 * text of the next activation and whether no departure time is selected.
 */
data class AuxHeatDepartureViewState(
    val is24HourFormat: Boolean,
    val nextAuxheatDepartureTime: String,
    val datePickerStates: List<HourAndMinutePicker.Config>,
    val departureTimeNotSelected: Boolean
)
