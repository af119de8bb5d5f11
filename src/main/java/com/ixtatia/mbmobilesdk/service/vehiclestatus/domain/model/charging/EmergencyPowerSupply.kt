package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging

/**
 * Switches the emergency power supply in a charging configure command.
 */
enum class EmergencyPowerSupply {
    NO_EMERGENCY_POWER_SUPPLY_SELECTED,
    EMERGENCY_POWER_SUPPLY_OFF,
    EMERGENCY_POWER_SUPPLY_ON
}
