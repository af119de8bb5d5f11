package com.ixtatia.mycar.app.ecom.expiring

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import kotlinx.coroutines.flow.Flow

/**
 * Tells the remote controls whether their service runs out soon; [updateTrigger] emits whenever
 * the expiring services change.
 */
interface RemoteControlExpiringService {

    val updateTrigger: Flow<Unit>

    fun isServiceRunningOut(remoteControl: RemoteControl): Boolean
}
