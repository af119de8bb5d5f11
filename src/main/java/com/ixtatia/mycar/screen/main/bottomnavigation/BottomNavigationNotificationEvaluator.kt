package com.ixtatia.mycar.screen.main.bottomnavigation

/** Whether a bottom navigation tab has a notification to mark. */
interface BottomNavigationNotificationEvaluator {
    suspend fun hasNotification(): Boolean
}
