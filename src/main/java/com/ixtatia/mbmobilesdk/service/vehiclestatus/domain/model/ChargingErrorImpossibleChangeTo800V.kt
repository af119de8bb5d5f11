package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingErrorImpossibleChangeTo800V.
 */
public enum class ChargingErrorImpossibleChangeTo800V(override val id: Int) : IndexedEnum {
    CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_NO_INFO(0),
    CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V_800V_IMPOSSIBLE_STUCK_TO_400V(1),
    UNKNOWN(-1);

    public companion object : GettableById<ChargingErrorImpossibleChangeTo800V>(entries, UNKNOWN)
}
