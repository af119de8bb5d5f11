/*
 * Holds the data shown in one service status row: icon, label, value, an optional update time, the
 * line type and an optional status. Its hash is built from every field except the update time.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.lines

import androidx.annotation.DrawableRes
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * The data class equals still compares lastUpdateTime. Two items that differ only there get the
 * same hash but are not equal, which the hash contract allows.
 */
data class ServiceStatusLineItem(
    @DrawableRes val iconRes: Int,
    val itemLabel: String,
    val itemValue: String,
    val lastUpdateTime: Long? = null,
    val lineType: ServiceStatusLines,
    val status: String? = null
) {
    // lastUpdateTime is left out of the hash
    override fun hashCode(): Int =
        addHash0(
            addHash(addHash(addHash(addHash(initHash(), iconRes), itemLabel), itemValue), lineType),
            status
        )
}
