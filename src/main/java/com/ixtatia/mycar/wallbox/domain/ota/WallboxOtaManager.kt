/*
 * The contract for wallbox firmware updates: reading current firmware details, listing compatible
 * firmware, starting a manual install and fetching release notes. Every call suspends and returns
 * an MBResult.
 */
package com.ixtatia.mycar.wallbox.domain.ota

import com.ixtatia.mycar.wallbox.domain.ota.model.GetCompatibleFirmwaresResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.GetFirmwareDetailsResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface WallboxOtaManager {
    suspend fun getFirmwareDetails(ciamId: String, wallboxId: String): MBResult<GetFirmwareDetailsResponse>
    suspend fun getCompatibleFirmwares(ciamId: String, wallboxId: String): MBResult<GetCompatibleFirmwaresResponse>
    /**
     * On success only the outcome matters, so the result carries Unit.
     */
    suspend fun installFirmware(ciamId: String, wallboxId: String, firmwareId: String): MBResult<Unit>
    suspend fun getReleaseNotes(ciamId: String, locale: String, country: String): MBResult<List<GetAllTextsResponse>>
}
