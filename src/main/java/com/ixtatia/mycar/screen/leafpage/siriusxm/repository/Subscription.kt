package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import java.time.LocalDateTime

/**
 * A satellite radio subscription: its plan name and when it starts and ends.
 */
data class Subscription(
    val name: String? = null,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null
)
