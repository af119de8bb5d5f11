/*
 * Gives the door lock tile a fixed view state that never subscribes to vehicle status or commands.
 * The state is built once when the object is constructed, with an ENABLED status and the lock
 * title and icon. The expiry flag is sampled at that moment and the flow is never written again.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewService for the lock control that provides a static view state
 */
class LockControlStaticViewService(
    private val remoteControlExpireService: RemoteControlExpiringService
) : RemoteControlViewService {
    /**
     * The initializer can call the viewState getter even though it is declared below. The getter
     * and the caption and icon getters have no backing fields, and the expiring service is already
     * set as a constructor property.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState> =
        MutableStateFlow(viewState)

    /**
     * Each read of this getter builds a new state and queries expiry anew. Only the single read
     * above reaches the flow.
     */
    private val viewState
        get() = RemoteControlViewState
            .Builder(
                RemoteControl.DOOR_LOCK,
                IconState.Icon(icon),
                caption,
                RemoteControlStatus.ENABLED,
                remoteControlExpireService.isServiceRunningOut(RemoteControl.DOOR_LOCK))
            .build()

    private val caption get() = R.string.mystar_remote_controls_doors_lock_title
    private val icon get() = R.drawable.ic_remote_control_lock
}
