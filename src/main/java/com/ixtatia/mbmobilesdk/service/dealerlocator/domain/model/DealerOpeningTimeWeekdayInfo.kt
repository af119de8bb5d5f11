/*
 * One weekday's open status and its periods, which default to empty.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

data class DealerOpeningTimeWeekdayInfo(
    val status: DealerStatus,
    val time: List<DealerOpeningTimePeriods> = emptyList()
)
