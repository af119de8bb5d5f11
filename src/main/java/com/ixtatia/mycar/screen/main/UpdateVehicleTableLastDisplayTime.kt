package com.ixtatia.mycar.screen.main

import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.NotificationRepository
import java.util.Calendar

/**
 * Records that the vehicle tab was displayed: the notifications its badge stands for are marked consumed at that
 * time, so the badge goes once they are seen.
 */
class UpdateVehicleTableLastDisplayTime internal constructor(
    private val notificationRepositories: List<NotificationRepository>
) {
    fun execute(displayedAt: Calendar) {
        notificationRepositories.forEach { it.markAsConsumedAt(displayedAt) }
    }
}
