/*
 * Declares suspending operations on a user's charging stations: listing supported models,
 * activating, editing and deleting a station, reading one or all stations and their capabilities,
 * and sending commands. Each call takes ciamId first and reports its outcome as an MBResult.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox

import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationActivationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationCommandsBody
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.UpdateChargingStationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Wallbox
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface WallboxManager {

    suspend fun getWbModels(ciamId: String): MBResult<List<GetModelDetails>>

    /**
     * Activation takes the request body and yields the resulting Wallbox on success.
     */
    suspend fun addChargingStation(
        ciamId: String, chargingStationActivationBodyRequest: ChargingStationActivationBodyRequest
    ): MBResult<Wallbox>

    /**
     * The id names the station to change, and success yields a Wallbox.
     */
    suspend fun editChargingStation(
        ciamId: String, id: String, updateChargingStationBodyRequest: UpdateChargingStationBodyRequest
    ): MBResult<Wallbox>

    /**
     * Success carries only Unit, so callers learn the outcome from the result branch alone.
     */
    suspend fun deleteChargingStation(
        ciamId: String, id: String
    ): MBResult<Unit>

    suspend fun getWallboxesByCiamId(ciamId: String): MBResult<List<Wallbox>>

    /**
     * Single-station counterpart of getWallboxesByCiamId, selected by wallboxId.
     */
    suspend fun getWallboxByCiamId(
        ciamId: String,
        wallboxId: String
    ): MBResult<Wallbox>

    suspend fun getWallboxCapabilities(
        ciamId: String,
        wallboxId: String
    ): MBResult<List<WallboxCapabilityStatus>>

    /**
     * commandType is a plain String passed next to the body, and success carries only Unit.
     */
    suspend fun executeChargingStationCommands(
        ciamId: String,
        wallboxId: String,
        commandType: String,
        chargingStationCommandsBody: ChargingStationCommandsBody
    ): MBResult<Unit>
}
