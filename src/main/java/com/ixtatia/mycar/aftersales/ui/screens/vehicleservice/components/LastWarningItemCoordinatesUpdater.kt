package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Function storing the layout coordinates of the last warning item in [lastWarningItemCoordinates].
 *
 * @property lastWarningItemCoordinates state holding the layout coordinates of the last warning item.
 */
private class LastWarningItemCoordinatesUpdater(
    private val lastWarningItemCoordinates: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // Each call overwrites the stored value, so only the latest coordinates are kept, and
        // readers of this state are notified.
        lastWarningItemCoordinates.value = coordinates
    }
}
