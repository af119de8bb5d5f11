/*
 * Converts nullable generated CSCS OTA responses into domain firmware models and never returns
 * null. Each missing string becomes an empty string, a missing critical flag becomes false and a
 * missing list becomes empty. Both public response mappers go through toFirmwareView: one applies
 * it to a single firmware, the other to each item of a list.
 */
package com.ixtatia.mycar.wallbox.network.cscs.mapper

import com.ixtatia.mycar.wallbox.domain.ota.model.FirmwareView
import com.ixtatia.mycar.wallbox.domain.ota.model.GetCompatibleFirmwaresResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.GetFirmwareDetailsResponse
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiFirmwareViewV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetCompatibleFirmwares200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetFirmwareDetails200Response

class WallboxOtaMapperCscs {
    fun toGetFirmwareDetailsResponse(fromObject: ApiGetFirmwareDetails200Response?): GetFirmwareDetailsResponse =
        GetFirmwareDetailsResponse(
            toFirmwareView(fromObject?.data),
            fromObject?.traceId ?: "",
        )

    private fun toFirmwareView(from: ApiFirmwareViewV1?): FirmwareView = FirmwareView(
        from?.id ?: "",
        from?.firmwareVersion ?: "",
        from?.releaseDate ?: "",
        from?.critical ?: false,
        from?.description ?: "",
    )

    /**
     * A null list yields an empty list, so a compatible-firmware response with no data looks the
     * same as one with zero entries.
     */
    private fun toGetFirmwareDetailsResponseList(from: List<ApiFirmwareViewV1>?): List<FirmwareView> =
        from?.map { item -> toFirmwareView(item) } ?: emptyList()

    fun toGetCompatibleFirmwaresResponse(fromObject: ApiGetCompatibleFirmwares200Response?): GetCompatibleFirmwaresResponse =
        GetCompatibleFirmwaresResponse(
            toGetFirmwareDetailsResponseList(fromObject?.data),
            fromObject?.traceId ?: ""
        )
}
