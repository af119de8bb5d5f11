package com.ixtatia.mycar.wallbox.domain.wallbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class represents connectors present on a wallbox model
 *
 * @property id wallbox connector id
 * @property type wallbox connector type
 * @property format wallbox connector format
 * @property instance wallbox connector instance
 */
@Parcelize
data class ChargingStationModelEvseConnectors(
    val id: Int,
    val type: Type,
    val format: Format,
    val instance: String
): Parcelable
