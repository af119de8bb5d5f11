/*
 * Publishes a fixed view state for the flash remote control, with a static icon and caption and an
 * ENABLED status. The state is built once, together with the expiry flag, and never re-emitted.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.flash

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class FlashStaticViewService(
    private val remoteControlExpireService: RemoteControlExpiringService
) : RemoteControlViewService {

    /**
     * Evaluated once while the object is constructed, so the running-out flag holds whatever the
     * expiring service answered at that moment; later expiry changes do not reach this flow.
     */
    override val remoteControlViewState: StateFlow<RemoteControlViewState?> = MutableStateFlow(getViewState())

    private fun getViewState(): RemoteControlViewState {
        return RemoteControlViewState.Builder(
            RemoteControl.FLASH,
            IconState.Icon(getIcon()),
            getCaption(),
            RemoteControlStatus.ENABLED,
            remoteControlExpireService.isServiceRunningOut(RemoteControl.FLASH)
        ).build()
    }

    @StringRes
    private fun getCaption(): Int {
        return R.string.mystar_remote_controls_flash_title
    }

    @DrawableRes
    private fun getIcon(): Int {
        return R.drawable.ic_remote_control_flash
    }
}
