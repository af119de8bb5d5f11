package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** Opening hours by weekday; null where the dealer gave none. */
data class DealerOpeningTimeWeekdays(
    val mon: DealerOpeningTimeWeekdayInfo? = null,
    val tue: DealerOpeningTimeWeekdayInfo? = null,
    val wed: DealerOpeningTimeWeekdayInfo? = null,
    val thu: DealerOpeningTimeWeekdayInfo? = null,
    val fri: DealerOpeningTimeWeekdayInfo? = null,
    val sat: DealerOpeningTimeWeekdayInfo? = null,
    val sun: DealerOpeningTimeWeekdayInfo? = null
)
