package com.ixtatia.mycar.screen.hometab.items.warnings.tracking

import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus

/** Tracks taps on the home warnings card. */
interface HomeWarningTracking {

    /**
     * A tap on the card showing [warnings] (its most prioritized warning); [condition] is true when
     * the tap opens the list of all warnings.
     */
    fun trackHomeWarningClick(
        warnings: HomeWarningStatus?,
        isThereMoreWarnings: Boolean,
        condition: Boolean,
    )
}
