package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Model for different parking spot types
 * @property type type name of parking type
 * @property icon icon of parking type
 * @constructor Create parking type respectively
 */
enum class ParkingSpotsType(val type: String, val icon: Int) {

    /**
     * Type strings differ in case from the constant names, so valueOf(type) throws. Compare
     * against type instead.
     */
    OFFSTREET(type = "offStreet", icon = R.drawable.ic_parking_spot_no_roof),

    ONSTREET(type = "onStreet", icon = R.drawable.ic_parking_onstreet_spot),

    REALTIME(type = "realTime", icon = R.drawable.ic_realtime_parking_full_time_elapsed);
}
