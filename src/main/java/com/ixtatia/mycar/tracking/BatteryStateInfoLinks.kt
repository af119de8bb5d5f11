package com.ixtatia.mycar.tracking

/**
 * The info links of the 12 V battery page, each with the link name its tracking event sends.
 */
enum class BatteryStateInfoLinks(val linkName: String) {
    STATE_OF_HEALTH("state_of_health"),
    STATE_OF_CHARGE("state_of_charge"),
    BEFORE_REPLACING("before_replacing")
}
