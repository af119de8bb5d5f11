/*
 * Turns timeslot responses into per-date lists of bookable times. Each raw item is filtered and
 * split into date, time and offset, then items from every response are pooled and grouped by date.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.network.models.booking.TimeslotItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.TimeslotsEntity
import com.ixtatia.mycar.aftersales.data.utils.toTimeslotLocalDateTime

/**
 * This extension function converts the list of TimeslotsEntity items into a list of Timeslot objects grouped by date, without duplicate times
 * */
internal fun List<TimeslotsEntity>.toDomainObject(): List<Timeslot> {
    // groupBy keeps dates in first-seen order and distinctBy keeps the first item per time, so
    // 10:00 sent twice for one date appears once, whatever its offset or duration.
    return this.asSequence().flatMap { timeslotsEntity ->
        timeslotsEntity.timeslots?.mapNotNull { it.toDomainObject() } ?: emptyList()
    }.groupBy(TimeslotItem::date).map { (date, localDateTimeList) ->
        Timeslot(
            date = date,
            items = localDateTimeList.distinctBy(TimeslotItem::time),
        )
    }
}

/**
 * An item counts only if its dateTime parses, its duration is above zero and available is exactly
 * true; a null available drops it.
 */
private fun TimeslotItemEntity.toDomainObject(): TimeslotItem? {
    return ifNotNull(
        dateTime?.toTimeslotLocalDateTime(),
        duration?.takeIf { it > 0 },
        available.takeIf { it == true },
    ) { date, duration, _ ->
        TimeslotItem(
            date =  date.toLocalDate(),
            time =  date.toLocalTime(),
            offset = date.offset,
            duration = duration,
        )
    }
}
