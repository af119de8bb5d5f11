/*
 * Reads the driver ID or subscribes to it; each call returns whether the command was enqueued, and
 * values arrive through driverId.
 */
package com.ixtatia.mm.bluetooth.le.api.central.user

import androidx.lifecycle.LiveData
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult

interface CarUsersInfoService {
    val driverId: LiveData<String>

    fun readDriverId(): CommandResult

    fun subscribeToDriverId(): CommandResult

    fun unsubscribeFromDriverId(): CommandResult
}
