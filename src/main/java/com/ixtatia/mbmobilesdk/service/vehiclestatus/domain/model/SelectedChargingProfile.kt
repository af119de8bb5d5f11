package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as DcChargingProfile.
 */
public enum class SelectedChargingProfile(override val id: Int) : IndexedEnum {
    UNKNOWN(0),
    STANDARD(1),
    SILENT_ECO(2),
    ULTRAFAST(3),
    PITSTOP(4),
    FAST_ECO_1(5);

    public companion object : GettableById<SelectedChargingProfile>(entries, UNKNOWN)
}
