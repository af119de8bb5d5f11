package com.ixtatia.mycar.wallbox.domain.wallbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class represents wallbox model supported EVSE details
 *
 * @property id wallbox EVSE id
 * @property instance wallbox EVSE instance
 * @property connectors list of EVSE connectors
 */
@Parcelize
data class ChargingStationModelEvse(
    val id: Int,
    val instance: String,
    val connectors: List<ChargingStationModelEvseConnectors>
): Parcelable
