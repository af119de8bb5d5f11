package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The unit of a remaining charging credit.
 */
enum class CreditInfoUnit {
    Currency,
    Days,
    Kwh,
    Minute,
    Points,
    Sessions
}
