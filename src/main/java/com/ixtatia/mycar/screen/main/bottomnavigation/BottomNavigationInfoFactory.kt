package com.ixtatia.mycar.screen.main.bottomnavigation

/** Makes the current state of one tab of the bottom navigation. */
interface BottomNavigationInfoFactory {
    suspend fun create(): BottomNavigationInfo
}
