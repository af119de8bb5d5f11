/*
 * Maps a domain DC charging profile onto the generated ChargingConfigure.DcChargingProfile. The
 * object holds one read-only table that is built when the object is first used. mapToProto is a
 * plain lookup with a default, so repeated calls change no state.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.DcChargingProfile

object DcChargingProfileMapper :
    DomainToProtoMapper<DcChargingProfile, ChargingConfigure.DcChargingProfile> {
    /**
     * Holds seven pairs: no selection plus six profiles, each paired with the proto constant of
     * the same name.
     */
    private val mapping = mapOf(
        DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED to
                ChargingConfigure.DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED,
        DcChargingProfile.STANDARD to
                ChargingConfigure.DcChargingProfile.STANDARD,
        DcChargingProfile.SILENT_ECO to
                ChargingConfigure.DcChargingProfile.SILENT_ECO,
        DcChargingProfile.ULTRAFAST to
                ChargingConfigure.DcChargingProfile.ULTRAFAST,
        DcChargingProfile.PITSTOP to
                ChargingConfigure.DcChargingProfile.PITSTOP,
        DcChargingProfile.FAST_ECO_1 to
                ChargingConfigure.DcChargingProfile.FAST_ECO_1,
        DcChargingProfile.FAST_ECO_2 to
                ChargingConfigure.DcChargingProfile.FAST_ECO_2
    )

    /**
     * Example: FAST_ECO_2 resolves to the proto FAST_ECO_2. A profile absent from the table falls
     * through to NO_DC_CHARGING_PROFILE_SELECTED, so the result is never null.
     */
    override fun mapToProto(domainModel: DcChargingProfile): ChargingConfigure.DcChargingProfile =
        mapping[domainModel]
            ?: ChargingConfigure.DcChargingProfile.NO_DC_CHARGING_PROFILE_SELECTED
}
