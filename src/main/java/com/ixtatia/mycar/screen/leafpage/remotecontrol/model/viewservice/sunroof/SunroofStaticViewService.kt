/*
 * Supplies a fixed sunroof tile with the plain sunroof icon, the sliding-sunroof title and ENABLED
 * status. No vehicle or command flows are observed. The state is therefore built once at
 * construction and never changes afterwards.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SunroofStaticViewService(
  private val remoteControlExpireService: RemoteControlExpiringService,
) : RemoteControlViewService {

  /**
   * The viewState getter runs once here, so the expiry flag is fixed at construction time. This
   * works despite the later declarations because viewState, caption and icon are getters without
   * backing fields.
   */
  override val remoteControlViewState: StateFlow<RemoteControlViewState> =
    MutableStateFlow(viewState)

  /**
   * Every access builds a new state. Unlike the home sunroof service, no command handler is
   * attached.
   */
  private val viewState: RemoteControlViewState
    get() {
      return RemoteControlViewState.Builder(
        RemoteControl.SUNROOF,
        IconState.Icon(icon),
        caption,
        RemoteControlStatus.ENABLED,
        remoteControlExpireService.isServiceRunningOut(RemoteControl.SUNROOF)
      )
        .build()
    }

  private val caption: Int
    get() = R.string.mystar_remote_controls_sliding_sunroof_title

  private val icon: Int
    get() = R.drawable.ic_remote_control_sunroof
}
