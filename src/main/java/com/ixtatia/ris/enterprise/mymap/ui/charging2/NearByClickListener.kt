package com.ixtatia.ris.enterprise.mymap.ui.charging2

/**
 * Told when a kind of place near a charging station is tapped.
 */
interface NearByClickListener {

    fun onNearByItemClick(type: String, allType: String, stationId: String)
}
