/*
 * Offers the aux heat remote control as an always-enabled entry with a fixed icon and caption. The
 * only changing input, whether the service is running out, is read once when the object is
 * constructed.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuxHeatStaticViewService(private val remoteControlExpireService: RemoteControlExpiringService) : RemoteControlViewService {

    /**
     * Built once from the getter below and never updated here, so later expiry changes do not
     * reach this flow.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState> = MutableStateFlow(viewState)

    /**
     * Has no backing field, so reading it above during construction works; it needs only the
     * constructor-set expire service.
     */
    private val viewState: RemoteControlViewState
        get() {
            return RemoteControlViewState.Builder(
                RemoteControl.AUXHEAT,
                IconState.Icon(getIcon()),
                getCaption(),
                RemoteControlStatus.ENABLED,
                remoteControlExpireService.isServiceRunningOut(RemoteControl.AUXHEAT)
            ).build()
        }

    private fun getCaption() = R.string.mystar_remote_controls_aux_heating_title

    private fun getIcon() = R.drawable.ic_remote_control_precondition
}
