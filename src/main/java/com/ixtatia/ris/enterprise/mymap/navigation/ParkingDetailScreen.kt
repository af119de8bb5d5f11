package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * The parking detail screen: the spot it shows and whether parking was started or stopped there.
 */
class ParkingDetailScreen(tag: String) : BottomSheetScreen(tag) {

    var spotId: String? = null
    var isParkingStarted: Boolean = false
    var isParkingStopped: Boolean = false
}
