/*
 * Converts a domain Day to a stored opening day with its periods and back. The opening status is
 * stored as its enum name, and the periods are linked to their day through a shared generated day
 * id.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningStatus
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Period
import java.util.UUID

/**
 * Maps a stored opening day to the domain day and back; the periods are tied to the day by a new
 * day id.
 */
internal object DealerOpeningDayMapper : EntityMapper<Day, CombinedDealerOpeningDay> {

    override fun mapToDomain(entity: CombinedDealerOpeningDay): Day = Day(
        entity.openingDay.status?.let {
            try {
                // A stored name that is no longer in OpeningStatus throws here. It is logged and
                // read as a null status, so the rest of the day still loads.
                OpeningStatus.valueOf(it)
            } catch (e: Exception) {
                MBLoggerKit.e("Safe enum value didn't find value with $it for OpeningStatus")
                null
            }
        },
        entity.periods.map { Period(it.from, it.until) }
    )

    override fun mapToEntity(domain: Day): CombinedDealerOpeningDay {
        // A new random id is made on every call, so saving the same Day twice gives two different
        // day ids.
        val dayId = UUID.randomUUID().toString()
        val openingDay = DealerOpeningDay(domain.openingStatus?.name).apply { this.dayId = dayId }
        val periods = domain.periods.orEmpty().map { period ->
            DealerDayPeriod(period.from, period.until).apply { this.dayId = dayId }
        }
        return CombinedDealerOpeningDay(openingDay, periods)
    }
}
