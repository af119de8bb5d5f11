package com.ixtatia.mycar.carstatus.domain.service

import kotlinx.coroutines.flow.StateFlow

/** The service states of the selected vehicle. */
interface ServiceIdStatusManager {
    val serviceStatusFlow: StateFlow<ServiceIdStatus?>
}
