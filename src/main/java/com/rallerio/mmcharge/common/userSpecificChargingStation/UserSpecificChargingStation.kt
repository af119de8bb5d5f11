package com.rallerio.mmcharge.common.userSpecificChargingStation

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * A charging station that the user added, such as one at home.
 */
data class UserSpecificChargingStation(
    val id: StationId,
    val address: Address,
    val geoLocation: Location,
    val names: Map<String, String>,
    val connector: UserSpecificConnectorOptions,
    val visibility: UserSpecificChargingStationVisibilityStatus
)
