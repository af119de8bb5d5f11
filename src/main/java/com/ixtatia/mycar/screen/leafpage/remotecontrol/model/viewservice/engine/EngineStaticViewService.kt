/*
 * Provides a fixed engine tile state that ignores vehicle data: the engine-off icon, the engine
 * title caption and ENABLED status. The state is built once, at construction, so its only live
 * input is whether the engine service is running out. That input is read then and never refreshed
 * afterwards.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EngineStaticViewService(
    private val remoteControlExpireService: RemoteControlExpiringService
) : RemoteControlViewService {

    /**
     * Exposed as a read-only StateFlow and never emitted into again, so collectors only ever see
     * the value built here.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState> = MutableStateFlow(
        getViewState()
    )

    private fun getViewState() =
        RemoteControlViewState.Builder(
            RemoteControl.ENGINE,
            IconState.Icon(getIcon()),
            getCaption(),
            RemoteControlStatus.ENABLED,
            remoteControlExpireService.isServiceRunningOut(RemoteControl.ENGINE)
        ).build()

    private fun getCaption() = R.string.mystar_remote_controls_engine_title

    private fun getIcon() = R.drawable.ic_remote_control_engine_off
}
