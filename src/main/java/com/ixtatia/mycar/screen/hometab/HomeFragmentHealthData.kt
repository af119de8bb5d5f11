/*
 * Starts a fetch of overall health data through the fragment's manager.
 */
package com.ixtatia.mycar.screen.hometab

internal suspend fun HomeFragment.loadHealthOverallData() {
    healthDataServiceManager.fetchHealthOverallData()
}
