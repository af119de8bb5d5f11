/*
 * Declares the operations behind the speed alert screen: reading the alert state and update time
 * from a VehicleStatus, starting and stopping the alert, and loading, listing and deleting
 * recorded violations. Start and stop report through callbacks, and the error callback is optional
 * and receives a possibly null HttpError.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

interface SpeedAlertExecutor {

    fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState

    fun getLastUpdateTime(status: VehicleStatus): Long?

    val updateEvent: MutableLiveEvent<VehicleStatus>?

    suspend fun setSpeedAlert(
        speedLimit: Int,
        onExecuted: () -> Unit,
        onError: ((HttpError?) -> Unit)? = null
    )

    suspend fun stopSpeedAlert(
        onExecuted: () -> Unit,
        onError: ((HttpError?) -> Unit)? = null
    )

    suspend fun fetchSpeedAlertViolations(onFinished: suspend () -> Unit)

    fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel>

    fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel>

    /**
     * The outcome reaches the callback as a Boolean.
     */
    suspend fun deleteSpeedAlertViolation(violationId: String?, callback: (Boolean) -> Unit)

    suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Unit>
}
