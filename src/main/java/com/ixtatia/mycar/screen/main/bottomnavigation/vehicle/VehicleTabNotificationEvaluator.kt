/*
 * Combines several notification sources into one flag for the vehicle tab. It is true if any
 * repository reports one, and false for an empty list.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationNotificationEvaluator

internal class VehicleTabNotificationEvaluator(
    private val notificationRepositories: List<NotificationRepository>
) : BottomNavigationNotificationEvaluator {
    override suspend fun hasNotification(): Boolean {
        // Every repository is processed, even after one already reported a notification
        var hasNotification = false
        // The suspending calls run one after another, in list order.
        notificationRepositories.forEach { notificationRepository ->
            if (notificationRepository.processNotification()) {
                hasNotification = true
            }
        }
        return hasNotification
    }
}
