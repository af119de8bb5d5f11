/*
 * Enumerates three station kinds: charging, fueling and washing, but not parking.
 */
package com.ixtatia.ris.enterprise.mymap

enum class NavigatorStationType {
    CHARGING,
    FUELING,
    WASHING
}
