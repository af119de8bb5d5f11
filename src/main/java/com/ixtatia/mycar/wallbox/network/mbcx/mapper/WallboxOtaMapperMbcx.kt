/*
 * Converts firmware (OTA) API responses into domain responses without ever returning null. A null
 * response, null data or null fields become empty strings, false or an empty list. Both public
 * methods share toFirmwareView for each firmware entry.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

import com.ixtatia.mycar.wallbox.domain.ota.model.FirmwareView
import com.ixtatia.mycar.wallbox.domain.ota.model.GetCompatibleFirmwaresResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.GetFirmwareDetailsResponse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmware
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwareResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwaresResponseType

internal class WallboxOtaMapperMbcx {

    /**
     * Even a null response or null data yields a FirmwareView with all fields defaulted, not a
     * null view. The trackingId defaults to an empty string.
     */
    fun toGetFirmwareDetailsResponse(fromObject: ApiFirmwareResponseType?): GetFirmwareDetailsResponse {
        return GetFirmwareDetailsResponse(
            data = toFirmwareView(fromObject?.data),
            trackingId = fromObject?.trackingId ?: "",
        )
    }

    /**
     * Null data gives an empty list, and each entry keeps its order.
     */
    fun toGetCompatibleFirmwaresResponse(fromObject: ApiFirmwaresResponseType?): GetCompatibleFirmwaresResponse {
        return GetCompatibleFirmwaresResponse(
            fromObject?.data?.map { toFirmwareView(it) } ?: emptyList(),
            trackingId = fromObject?.trackingId ?: "",
        )
    }

    /**
     * Accepts null and fills every field with its default.
     */
    private fun toFirmwareView(fromObject: ApiFirmware?): FirmwareView {
        return FirmwareView(
            id = fromObject?.id ?: "",
            firmwareVersion = fromObject?.firmwareVersion ?: "",
            releaseDate = fromObject?.releaseDate ?: "",
            critical = fromObject?.critical ?: false,
            description = fromObject?.description ?: "",
        )
    }
}
