package com.ixtatia.ris.enterprise.mymap.domain.parking

/**
 * The license plate screen tag values that the code names.
 */
enum class LicensePlateScreenTag {
    ACCESS_PAY,
    INTELLIGENT_PARK_PILOT,
    PARKING_DATA_CONSENT,
    PARKING_DETAIL
}
