package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem

/**
 * Forwards each selected timeslot to OabViewModel.onTimeslotSelected, so the view model can be
 * passed where a callback is expected.
 */
private class OabScreenOnTimeslotSelected constructor(
    private val viewModel: OabViewModel,
) : (TimeslotItem) -> Unit {
    override fun invoke(timeslot: TimeslotItem) {
        viewModel.onTimeslotSelected(timeslot)
    }
}
