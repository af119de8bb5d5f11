package com.ixtatia.mycar.screen.main.bottomnavigation

import kotlinx.coroutines.flow.StateFlow

/** The states of the tabs of the bottom navigation, in tab order. */
interface BottomNavigationInfoService {
    val bottomNavigationInfoFlow: StateFlow<List<BottomNavigationInfo>>

    /** Makes the states again, after something that they depend on changed. */
    suspend fun onStateChange()
}
