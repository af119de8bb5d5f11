package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem

/**
 * Wraps OabViewModel as a function value that forwards the chosen mobility option to
 * onMobilityOptionSelected.
 */
private class OabScreenOnMobilityOptionSelected constructor(
    private val viewModel: OabViewModel,
) : (MobilityOptionItem?) -> Unit {
    /**
     * A null item is passed on as it is, so the view model gets both selections and clearings.
     */
    override fun invoke(item: MobilityOptionItem?) {
        viewModel.onMobilityOptionSelected(item)
    }
}
