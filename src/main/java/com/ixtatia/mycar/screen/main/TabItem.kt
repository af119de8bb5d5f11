package com.ixtatia.mycar.screen.main

/**
 * Defaults allow construction with no arguments; equality compares name, menu id and position.
 */
data class TabItem(
    val tabName: String = "",
    val menuId: Int = 0,
    val position: Int = 0
)
