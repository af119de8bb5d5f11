/*
 * Holds the conditions attached to a tariff element: weekdays, plus optional date, time, duration,
 * energy and power bounds.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import java.util.Date

data class TariffRestriction(
    val daysOfWeek: List<Day>,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val minDuration: Int? = null,
    val maxDuration: Int? = null,
    val minKwh: Float? = null,
    val maxKwh: Float? = null,
    val minPower: Float? = null,
    val maxPower: Float? = null
) {

    companion object {
        /**
         * Gives a restriction with no days and no bounds, which getSectionTitle shows under the
         * generic charging-costs title.
         */
        fun create(): TariffRestriction = TariffRestriction(emptyList())
    }
}
