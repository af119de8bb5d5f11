/*
 * Maps the domain schedule OfflineMode to the OfflineMode nested in the generated
 * ChargingConfigure.ChargeSchedule, using a fixed table with a no-selection default.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.OfflineMode

object OfflineModeMapper :
    DomainToProtoMapper<OfflineMode, ChargingConfigure.ChargeSchedule.OfflineMode> {
    /**
     * Holds three pairs: no selection, off and on.
     */
    private val mapping = mapOf(
        OfflineMode.NO_OFFLINE_MODE_SELECTED to
                ChargingConfigure.ChargeSchedule.OfflineMode.NO_OFFLINE_MODE_SELECTED,
        OfflineMode.OFFLINE_MODE_OFF to
                ChargingConfigure.ChargeSchedule.OfflineMode.OFFLINE_MODE_OFF,
        OfflineMode.OFFLINE_MODE_ON to
                ChargingConfigure.ChargeSchedule.OfflineMode.OFFLINE_MODE_ON
    )

    /**
     * Example: OFFLINE_MODE_OFF returns the proto OFFLINE_MODE_OFF. An unlisted value returns
     * NO_OFFLINE_MODE_SELECTED, which on the proto side looks the same as an explicit no
     * selection.
     */
    override fun mapToProto(domainModel: OfflineMode): ChargingConfigure.ChargeSchedule.OfflineMode =
        mapping[domainModel] ?: ChargingConfigure.ChargeSchedule.OfflineMode.NO_OFFLINE_MODE_SELECTED
}
