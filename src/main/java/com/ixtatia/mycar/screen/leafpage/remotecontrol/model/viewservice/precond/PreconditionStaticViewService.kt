/*
 * Provides a precondition tile whose view state is built once, when the service is constructed,
 * and never changes afterwards.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond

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
 * [RemoteControlViewService] for precondition with a fixed view state.
 */
class PreconditionStaticViewService(
    private val remoteControlExpireService: RemoteControlExpiringService
) : RemoteControlViewService {

    /**
     * getViewState runs during property initialization, so the expiry flag is a snapshot taken at
     * construction. Later expiry changes are not reflected in this flow.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState?> =
        MutableStateFlow<RemoteControlViewState?>(getViewState())

    /**
     * Status is always ENABLED and the icon and caption are fixed. Unlike
     * HomePreconditionViewService, this builder gets no command handler.
     */
    private fun getViewState(): RemoteControlViewState {
        return RemoteControlViewState.Builder(
            RemoteControl.PRECOND,
            IconState.Icon(getIcon()),
            getCaption(),
            RemoteControlStatus.ENABLED,
            remoteControlExpireService.isServiceRunningOut(RemoteControl.PRECOND),
        ).build()
    }

    private fun getCaption(): Int {
        return R.string.mystar_remote_controls_climate_control_title
    }

    private fun getIcon(): Int {
        return R.drawable.ic_remote_control_precondition
    }
}
