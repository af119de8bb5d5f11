package com.ixtatia.companion.api.navigation

/**
 * Told each navigation update of the head unit (the message it sent).
 */
fun interface NavigationStateUpdateListener {
    fun onNavigationStateUpdate(message: String)
}
