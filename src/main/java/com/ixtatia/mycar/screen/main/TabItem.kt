package com.ixtatia.mycar.screen.main

/**
 * A tab of the home screen: its name, the id of its bottom navigation item and its page in the
 * pager. The empty item stands for a name that no tab has.
 */
data class TabItem(
    val tabName: String = "",
    val menuId: Int = 0,
    val position: Int = 0,
)
