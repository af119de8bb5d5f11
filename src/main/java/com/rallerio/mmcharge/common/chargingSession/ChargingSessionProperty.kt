package com.rallerio.mmcharge.common.chargingSession

/**
 * A measured value of a session.
 */
sealed class ChargingSessionProperty {
    data class TotalPrice(val value: Double) : ChargingSessionProperty()
    data class TotalConsumedEnergy(val value: Double) : ChargingSessionProperty()
}
