/*
 * Describes one day range of a schedule, with a nullable id, an optional end day and a mutable
 * tag. equals and hashCode use only id, startDay and endDay. Changing the tag after the object is
 * put into a HashSet or HashMap therefore leaves it findable. Two days that differ only in tag
 * count as duplicates.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class WallBoxScheduleDay(
    val id: Int? = null,
    val startDay: Day,
    val endDay: Day?,
    var tag: WallBoxScheduleDayTag = WallBoxScheduleDayTag.READ
) {

    // The tag is left out of hashing and equality.
    override fun hashCode(): Int {
        // Starts from initHash and folds in id, startDay and endDay in that order, so equal
        // objects yield equal hashes.
        return addHash0(addHash(addHash(initHash(), id), startDay), endDay)
    }

    override fun equals(other: Any?): Boolean {
        // Shadows the parameter with a smart-cast value; null or any other type returns false.
        val other = other as? WallBoxScheduleDay ?: return false
        return id == other.id && startDay == other.startDay && endDay == other.endDay
    }

    override fun toString(): String {
        return "WallBoxScheduleDay(id=$id, startDay=$startDay, endDay=$endDay, tag=$tag)"
    }
}
