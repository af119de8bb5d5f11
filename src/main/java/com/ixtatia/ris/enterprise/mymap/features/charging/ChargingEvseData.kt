/*
 * Describes one EVSE of a station with its plugs, modes, power and availability, and answers
 * capability and payment questions from these fields alone. It is immutable and links to its
 * station through relatedStationId.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import java.io.Serializable

data class ChargingEvseData(
    val id: String,
    val cpoEvseId: String,
    val stationId: String,
    val stationPaymentTypes: List<ChargingStationPaymentType>?,
    val availability: EvseAvailability,
    val types: List<Triple<EvsePlugType, ChargingMode, Int>>,
    val maxPower: Int,
    val physicalRefOrCpoEvseId: String? = null,
    // Fallback for isContract() when stationPaymentTypes is null or empty.
    val poolHasContract: Boolean,
    val voidData: Boolean = false
) : Serializable, StationIdentifiable {
    override val relatedStationId: String
        get() = stationId

    fun isAvailable() = availability == EvseAvailability.AVAILABLE
    fun isUnknown() = availability == EvseAvailability.UNKNOWN
    fun isAc1PhaseAvailable() = types.any { it.second == ChargingMode.AC1 }
    fun isDcAvailable() = types.any { it.second == ChargingMode.DC }

    fun isEvseAc(): Boolean = types.map { it.second }
        .let { modes -> modes.contains(ChargingMode.AC1) || modes.contains(ChargingMode.AC3) }

    fun isEvseDc(): Boolean = types.map { it.second }.contains(ChargingMode.DC)
    /**
     * True only for exactly one plug entry that is CHADEMO. CHADEMO plus any other plug, or an
     * empty list, gives false.
     */
    fun isEvseCHAdeMo(): Boolean = types.map { it.first }.let { evsePropList ->
        evsePropList.size == 1 && evsePropList.firstOrNull() == EvsePlugType.CHADEMO
    }
    /**
     * A non-empty list decides alone, so one lacking Contract gives false even when
     * poolHasContract is true.
     */
    fun isContract(): Boolean =
        // 1. If stationPaymentTypes has values, use them.
        stationPaymentTypes?.takeIf { it.isNotEmpty() }?.contains(ChargingStationPaymentType.Contract)
            ?: poolHasContract   // 2. Otherwise fall back to poolHasContract.
}
