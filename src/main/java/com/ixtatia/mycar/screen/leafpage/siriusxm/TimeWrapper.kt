package com.ixtatia.mycar.screen.leafpage.siriusxm

import java.time.Instant
import java.time.LocalDateTime

/**
 * The current time, as the satellite radio pages read it.
 */
class TimeWrapper {

    fun localNow(): LocalDateTime = LocalDateTime.now()

    fun instantNow(): Instant = Instant.now()
}
