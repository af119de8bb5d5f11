package com.ixtatia.ris.enterprise.mymap.domain.fueling

import java.io.Serializable

/**
 * One coming opening of a fueling station, from [opensAt] until [closesAt] (epoch milliseconds).
 */
data class FuelingStationOpeningSlot(
    val opensAt: Long,
    val closesAt: Long
) : Serializable {

    fun isOpenedAt(time: Long): Boolean = time in opensAt until closesAt
}
