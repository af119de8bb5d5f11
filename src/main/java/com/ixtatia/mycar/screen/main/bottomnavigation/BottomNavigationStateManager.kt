package com.ixtatia.mycar.screen.main.bottomnavigation

/** Told when something the bottom navigation shows may have changed, to evaluate it again. */
interface BottomNavigationStateManager {
    suspend fun onStateChange()
}
