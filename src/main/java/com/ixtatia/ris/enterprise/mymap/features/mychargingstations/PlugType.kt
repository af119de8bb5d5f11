package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

/**
 * The plug of a charging station the user added himself (the form offers them in this order).
 */
enum class PlugType {
    TYPE_1,
    TYPE_2,
    TYPE_3,
    DOMESTIC,
    CHA_DEMO,
    CCS,
    OTHERS
}
