package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored opening day with its periods.
 */
data class CombinedDealerOpeningDay(
    val openingDay: DealerOpeningDay,
    val periods: List<DealerDayPeriod>
)
