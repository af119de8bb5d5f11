/*
 * Names the integer codes the backend sends as ChargingCouplerErrorDetails.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingCouplerErrorDetails.
 */
public enum class ChargeCouplerError(override val id: Int) : IndexedEnum {
    /**
     * Id 0 means there is no info or error message. This is distinct from UNKNOWN at -1.
     */
    NO_INFO_OR_ERROR_MESSAGE(0),
    RELIEVE_CHARGE_COUPLER_AND_RETRY(1),
    CONTACT_SERVICE_HOTLINE_FOR_EMERGENCY_UNLOCK(2),
    UNPLUG_AND_REPLUG_CHARGE_COUPLER(3),
    CHARGE_COUPLER_LOCK_DEFECT(4),
    UNKNOWN(-1);

    /**
     * The companion is given all entries, with UNKNOWN as its fallback.
     */
    public companion object : GettableById<ChargeCouplerError>(entries, UNKNOWN)
}
