/*
 * Supplies a fixed horn tile state that is computed once at construction: the plain horn icon, the
 * horn title, an always-enabled status and the expiring flag as it stands at that moment. The flow
 * holds this single value and is never updated, and no command handler is attached.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.horn

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HornStaticViewService(
    private val remoteControlExpireService: RemoteControlExpiringService
) : RemoteControlViewService {
    /**
     * getViewState runs during construction, so a later change in the expiring service is not
     * reflected here.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        MutableStateFlow(getViewState())

    private fun getViewState(): RemoteControlViewState =
        RemoteControlViewState.Builder(
            RemoteControl.HORN,
            IconState.Icon(getIcon()),
            getCaption(),
            RemoteControlStatus.ENABLED,
            remoteControlExpireService.isServiceRunningOut(RemoteControl.HORN)
        ).build()

    private fun getCaption() = R.string.mystar_remote_controls_horn_title

    private fun getIcon() = R.drawable.ic_remote_control_horn
}
