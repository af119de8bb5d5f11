/*
 * Supplies a fixed windows tile that ignores car status: a set caption and icon, status always
 * ENABLED and no command handler attached. The state is built once during construction and the
 * flow is never written again, so the expiry flag reflects only the moment the service was
 * created.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WindowsStaticViewService(private val remoteControlExpireService: RemoteControlExpiringService) :
    RemoteControlViewService {
    /**
     * Initialised after the constructor property, so remoteControlExpireService is already set
     * when getViewState reads it.
     */
    private val viewState: StateFlow<RemoteControlViewState> =
        MutableStateFlow(getViewState())

    override val remoteControlViewState: StateFlow<RemoteControlViewState>
        get() = viewState

    /**
     * Unlike the home variant, withCommandHandler is not called here.
     */
    private fun getViewState() =
        RemoteControlViewState
            .Builder(
                RemoteControl.WINDOWS,
                IconState.Icon(getIcon()),
                getCaption(),
                RemoteControlStatus.ENABLED,
                remoteControlExpireService.isServiceRunningOut(RemoteControl.WINDOWS)
            )
            .build()

    @StringRes
    private fun getCaption(): Int {
        return R.string.mystar_remote_controls_windows_title
    }

    @DrawableRes
    private fun getIcon(): Int {
        return R.drawable.ic_remote_control_windows
    }
}
