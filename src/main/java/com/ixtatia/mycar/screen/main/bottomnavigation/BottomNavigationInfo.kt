package com.ixtatia.mycar.screen.main.bottomnavigation

import androidx.annotation.IdRes

/** The state of one tab of the bottom navigation: its menu item and whether it shows a dot. */
data class BottomNavigationInfo(
    @IdRes val menuId: Int,
    val dotIndicatorVisible: Boolean,
)
