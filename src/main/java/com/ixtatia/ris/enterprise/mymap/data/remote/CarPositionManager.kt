package com.ixtatia.ris.enterprise.mymap.data.remote

import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import kotlinx.coroutines.flow.StateFlow

/**
 * The last valid position of the selected vehicle, null while none is known.
 */
interface CarPositionManager {

    val carPositionFlow: StateFlow<MovingVehicleData?>
}
