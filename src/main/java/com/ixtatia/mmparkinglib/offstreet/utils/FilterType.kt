package com.ixtatia.mmparkinglib.offstreet.utils

/**
 * Filters of the combined parking spot search.
 */
enum class FilterType {
    IS_AVP_SUPPORTED,
    IS_PAYABLE,
    IS_RESERVABLE,
    IS_OFF_STREET,
    IS_ON_STREET
}
