package com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation

/**
 * The preset sent to the backend; isEnable false switches the preset off.
 */
data class ReservationBody(
    var startTime: String? = null,
    var endTime: String? = null,
    var wallBoxId: String? = null,
    var isEnable: Boolean? = true
)
