package com.ixtatia.mycar.carstatus.domain.commandcapabilities

import kotlinx.coroutines.flow.StateFlow

/** The commands that the selected vehicle takes. */
interface CommandCapabilityManager {
    val commandCapabilitiesFlow: StateFlow<CommandCapabilitiesStatus?>
}
