/*
 * Holds the default home-tab navigation entry, with its dot indicator hidden.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.home

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo

private val defaultHomeBottomNavigationInfo = BottomNavigationInfo(
    menuId = R.id.id_home_tab,
    dotIndicatorVisible = false
)

/**
 * Each call returns the same shared instance.
 */
fun getDefaultHomeBottomNavigationInfo() = defaultHomeBottomNavigationInfo
