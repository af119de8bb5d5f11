/*
 * Builds tracking events for the charging-station filters on the map screen. Each event is a fixed
 * tag plus a small string map, handed to MyStarEvent with false as its boolean flag.
 * ChargingFilter covers the full filter and QuickFilter covers a single quick filter. Both always
 * add "screen" set to "map".
 */
package com.ixtatia.ris.enterprise.shared.tracking.charging

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The constructor is private, so only the nested subclasses below can create these events. Each of
 * them passes false as the second MyStarEvent argument.
 */
abstract class ChargingStationFilterEvent private constructor(tag: String, values: Map<String, String> = mapOf()) :
    MyStarEvent(tag, false, values) {
    companion object {
        private const val CHARGING_FILTER_EVENT = "charging_filter"
        private const val CHARGING_QUICK_FILTER_EVENT = "charging_quick_filter"
        /**
         * These Int codes run from 1 to 15 with no gaps or repeats. FILTER_VALUES is a string key,
         * not one of these codes.
         */
        const val FILTER_AVAILABLE = 1
        const val FILTER_FREE = 2
        const val FILTER_IONITY = 3
        const val FILTER_ELECTR_AMERICA = 4
        const val FILTER_BRANDED = 5
        const val FILTER_RECOMMENDED = 6
        const val FILTER_50KW = 7
        const val FILTER_50KW_149KW = 8
        const val FILTER_150KW = 9
        const val FILTER_MME_CARD = 10
        const val FILTER_MME_APP_MBUX = 11
        const val FILTER_PLUG_CHARGE = 12
        const val FILTER_INTELLIGENT = 13
        const val FILTER_QR = 14
        const val FILTER_RATING = 15
        const val FILTER_VALUES = "filter_values"

        //Other
        private const val RATING = "stars"
    }

    /**
     * The map starts empty and gets "stars" only when rating is non-null. A null rating sends two
     * entries (status, screen), and rating "4" sends three.
     */
    class ChargingFilter(status: String, rating: String?) : ChargingStationFilterEvent(CHARGING_FILTER_EVENT,
        with(mutableMapOf<String, String>()) {
            rating?.also {
                put(RATING, it)
            }
            put("status", status)
            put("screen", "map")
            this
        })

    /**
     * This always sends exactly three entries under the charging_quick_filter tag. filterName goes
     * out unchanged as "filter_name".
     */
    class QuickFilter(filterName: String, status: String) : ChargingStationFilterEvent(CHARGING_QUICK_FILTER_EVENT,
        mapOf(
            "filter_name" to filterName,
            "status" to status,
            "screen" to "map",
        ))
}
