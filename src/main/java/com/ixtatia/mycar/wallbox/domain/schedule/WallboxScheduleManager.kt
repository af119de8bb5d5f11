/*
 * Declares suspending reads and batch writes of one wallbox's charging schedules, keyed by account
 * and wallbox. Each returns an MBResult.
 */
package com.ixtatia.mycar.wallbox.domain.schedule

import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Charging schedules (preset jobs) of one wallbox; outcomes come back wrapped in MBResult.
 */
interface WallboxScheduleManager {

    /**
     * Returns all schedules of the given wallbox.
     */
    suspend fun getChargingSchedules(ciamId: String, wallboxId: String): MBResult<GetSchedulesResponse>

    /**
     * Takes a list, so several new schedules are sent in one call, and returns no payload.
     */
    suspend fun addChargingSchedules(
        ciamId: String,
        wallboxId: String,
        body: List<CreatePresetJobDetailsBody>,
    ): MBResult<Unit>

    /**
     * Changes several schedules in one call. Only success or failure comes back, with no payload.
     */
    suspend fun updateChargingSchedules(
        ciamId: String,
        wallboxId: String,
        body: List<UpdatePresetJobDetailsBody>,
    ): MBResult<Unit>
}
