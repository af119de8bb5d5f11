/*
 * Holds a time, weekday, validity flag and reason, with every field defaulted so it can be built
 * without arguments.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

data class Profile(
    var timestamp: Int = 0,
    var datetimeCn: String = "",
    var time: Int = 0,
    var weekday: Int = 0,
    var valid: Boolean = false,
    var reason: String = ""
)
