package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SpecificCategory.
 */
public enum class SpecificCategory(override val id: Int) : IndexedEnum {
    SPECIFIC_CATEGORY_UNKNOWN(0),
    SPECIFIC_CATEGORY_PRECONDITIONING_BUTTON(265),
    UNKNOWN(-1);

    public companion object : GettableById<SpecificCategory>(entries, UNKNOWN)
}
