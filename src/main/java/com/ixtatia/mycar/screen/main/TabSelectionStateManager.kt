package com.ixtatia.mycar.screen.main

/** Told when the user selects a tab of the home navigation (e.g. to mark the tab's notifications seen). */
interface TabSelectionStateManager {
    suspend fun onTabSelected(tabItem: TabItem)
}
