/*
 * Turns the domain emergency power supply setting into the generated
 * ChargingConfigure.EmergencyPowerSupply value, using a lookup table with a no-selection default.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.EmergencyPowerSupply

object EmergencyPowerSupplyMapper :
    DomainToProtoMapper<EmergencyPowerSupply, ChargingConfigure.EmergencyPowerSupply> {
    /**
     * Holds the no-selection, off and on pairs. A domain constant with no pair here cannot reach
     * the proto as on or off; it is sent as no selection.
     */
    private val mapping = mapOf(
        EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED to
                ChargingConfigure.EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED,
        EmergencyPowerSupply.EMERGENCY_POWER_SUPPLY_OFF to
                ChargingConfigure.EmergencyPowerSupply.EMERGENCY_POWER_SUPPLY_OFF,
        EmergencyPowerSupply.EMERGENCY_POWER_SUPPLY_ON to
                ChargingConfigure.EmergencyPowerSupply.EMERGENCY_POWER_SUPPLY_ON,
    )

    /**
     * Example: EMERGENCY_POWER_SUPPLY_ON returns the proto EMERGENCY_POWER_SUPPLY_ON. The fallback
     * keeps the result non-null, which the non-nullable return type requires.
     */
    override fun mapToProto(domainModel: EmergencyPowerSupply): ChargingConfigure.EmergencyPowerSupply =
        mapping[domainModel] ?: ChargingConfigure.EmergencyPowerSupply.NO_EMERGENCY_POWER_SUPPLY_SELECTED
}
