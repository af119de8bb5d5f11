/*
 * Maps beats per minute to one of six zones by checking the ranges in order. Any value above 170
 * falls through to ZONE_5.
 */
package com.ixtatia.mycar.energizingcoach.physicalexercise.data

enum class HrZone {
    LOW_INTENSITY,
    ZONE_1,
    ZONE_2,
    ZONE_3,
    ZONE_4,
    ZONE_5,
    ;

    companion object {
        fun getHrZone(hr: Int): HrZone {
            return when (hr) {
                in lowIntensityZoneRange -> LOW_INTENSITY
                in zone1Range -> ZONE_1
                in zone2Range -> ZONE_2
                in zone3Range -> ZONE_3
                in zone4Range -> ZONE_4
                else -> ZONE_5
            }
        }

        /**
         * Although this range is descending, membership still covers 0 to 94. Negative values
         * therefore match no range and fall to ZONE_5.
         */
        private val lowIntensityZoneRange = 94 downTo 0
        private val zone1Range = 95..113
        private val zone2Range = 114..132
        private val zone3Range = 133..151
        private val zone4Range = 152..170
    }
}
