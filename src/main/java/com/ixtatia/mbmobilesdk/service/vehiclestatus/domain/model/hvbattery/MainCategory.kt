package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as MainCategory.
 */
public enum class MainCategory(override val id: Int) : IndexedEnum {
    MAIN_CATEGORY_SERVER(0),
    MAIN_CATEGORY_HMI(1),
    MAIN_CATEGORY_VEHICLE_SYSTEM(2),
    MAIN_CATEGORY_DIAGNOSTICS(3),
    MAIN_CATEGORY_REMOTE(4),
    MAIN_CATEGORY_CONTAINER_APPLICATION(5),
    UNKNOWN(-1);

    public companion object : GettableById<MainCategory>(entries, UNKNOWN)
}
