package com.ixtatia.mycar.carstatus.domain.capabilities

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import kotlinx.coroutines.flow.StateFlow

/** The capabilities of the selected vehicle. */
interface CapabilityManager {
    val capabilitiesFlow: StateFlow<Capabilities?>
}
