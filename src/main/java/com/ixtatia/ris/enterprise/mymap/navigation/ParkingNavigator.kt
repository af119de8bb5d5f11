package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * Opens the parking information (activation) dialog over the map.
 */
interface ParkingNavigator {

    fun showParkingInformationDialog()
}
