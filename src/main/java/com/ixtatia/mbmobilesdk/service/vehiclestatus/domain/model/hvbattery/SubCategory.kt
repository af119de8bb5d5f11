package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as SubCategory.
 */
public enum class SubCategory(override val id: Int) : IndexedEnum {
    SUB_CATEGORY_UNKNOWN(0),
    SUB_CATEGORY_BATTERY_CONDITIONING(155),
    UNKNOWN(-1);

    public companion object : GettableById<SubCategory>(entries, UNKNOWN)
}
