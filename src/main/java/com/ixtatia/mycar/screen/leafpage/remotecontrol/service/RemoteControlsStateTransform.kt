/*
 * Builds a combined remote-controls state from an array of view states, publishes it on the
 * service's mutable state, then signals Unit downstream.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState

import kotlinx.coroutines.flow.FlowCollector

private class RemoteControlsStateTransform(
    private val service: DefaultRemoteControlsViewService
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        states: Array<RemoteControlViewState>
    ) {
        val remoteControlsViewState = service.newRemoteControlsState(states)
        service.mutableRemoteControlsViewState.emit(remoteControlsViewState)
        // Runs only after the publish call returns, so downstream is signalled after the new state
        // is emitted.
        collector.emit(Unit)
    }
}
