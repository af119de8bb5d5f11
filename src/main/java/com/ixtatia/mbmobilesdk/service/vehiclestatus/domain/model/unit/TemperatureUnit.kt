package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as TemperatureUnit.
 */
public enum class TemperatureUnit(override val id: Int) : IndexedEnum {
    UNSPECIFIED_TEMPERATURE_UNIT(0),
    CELSIUS(1),
    FAHRENHEIT(2);

    public companion object : GettableById<TemperatureUnit>(entries, UNSPECIFIED_TEMPERATURE_UNIT)
}
