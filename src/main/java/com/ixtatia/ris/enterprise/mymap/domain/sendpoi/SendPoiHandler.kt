package com.ixtatia.ris.enterprise.mymap.domain.sendpoi

import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPoi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes

/**
 * Sends a place to the car over the channel its capabilities allow (backend or Bluetooth).
 */
interface SendPoiHandler {

    suspend fun sendPoi(
        finOrVin: String,
        poi: SendToCarPoi,
        capabilities: List<SendToCarCapability>?,
        originType: OriginTypes,
        headUnitType: CapabilityHeadUnitType
    ): SendPoiResult
}
