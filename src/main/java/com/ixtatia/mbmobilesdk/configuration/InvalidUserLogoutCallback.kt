package com.ixtatia.mbmobilesdk.configuration

/**
 * Called after the SDK logged out a user whose data it found invalid, so the app can clean up too.
 */
fun interface InvalidUserLogoutCallback {
    fun logoutAndCleanUp()
}
