/*
 * Writes navigation argument objects into a SavedStateHandle, storing each property under a plain
 * string key through the nav type that matches its kind, and hands back the filled handle.
 */
package mercedesbenz.feature.garage.navargs

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import mercedesbenz.feature.garage.navtype.fleetNavType
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs

/**
 * Uses apply, so the handle passed in, or a fresh empty one by default, is filled and returned
 * itself; entries under other keys stay as they were.
 */
public fun VehicleDetailNavArgs.toSavedStateHandle(
    handle: SavedStateHandle = SavedStateHandle(),
): SavedStateHandle = handle.apply {
    stringNavType.put(this, "finOrVin", finOrVin)
    stringNavType.put(this, "licensePlateText", licensePlateText)
    booleanNavType.put(this, "isSelected", isSelected)
}


public fun FleetDetailsNavArgs.toSavedStateHandle(
    handle: SavedStateHandle = SavedStateHandle(),
): SavedStateHandle = handle.apply {
    fleetNavType.put(this, "fleet", fleet)
}
