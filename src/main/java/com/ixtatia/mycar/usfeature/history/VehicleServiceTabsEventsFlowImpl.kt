/*
 * Backs both tab event interfaces with one shared flow, so events passed to tryEmit reach whoever
 * collects getEvents.
 */
package com.ixtatia.mycar.usfeature.history

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Service that acts as the communication bridge for [VehicleServiceTabsUiEvent]s:
 * events emitted through [VehicleServiceTabsEventManager] are observed through [VehicleServiceTabsEventService].
 */
internal class VehicleServiceTabsEventsFlowImpl(
    private val mutableEvents: MutableSharedFlow<VehicleServiceTabsUiEvent> = MutableSharedFlow(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ),
) : VehicleServiceTabsEventService,
    VehicleServiceTabsEventManager {

    private val events: SharedFlow<VehicleServiceTabsUiEvent> = mutableEvents.asSharedFlow()

    override fun getEvents(): SharedFlow<VehicleServiceTabsUiEvent> = events

    /**
     * With the default flow, this never fails: once two uncollected events are buffered, a newer
     * one drops the oldest. Events sent while nothing collects are lost.
     */
    override fun tryEmit(event: VehicleServiceTabsUiEvent): Boolean = mutableEvents.tryEmit(event)
}
