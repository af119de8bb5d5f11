package com.ixtatia.mycar.mapproviderapi

/**
 * What the map screens allow at the moment: the screens on top of the map switch marker clicks, long
 * clicks and the route's charging stations on and off, and the map's handlers read them.
 */
object MapFeatureSetup {

    var deviceMarkerClickable = true
        private set
    var vehicleMarkerClickable = true
        private set
    var longClickEnabled = true
        private set
    private var eqChargingStationVisible = false

    fun isDeviceMarkerClickable() = deviceMarkerClickable

    fun setDeviceMarkerClickable(clickable: Boolean) {
        deviceMarkerClickable = clickable
    }

    fun isVehicleMarkerClickable() = vehicleMarkerClickable

    fun setVehicleMarkerClickable(clickable: Boolean) {
        vehicleMarkerClickable = clickable
    }

    fun isLongClickEnabled() = longClickEnabled

    fun setLongClickEnabled(enabled: Boolean) {
        longClickEnabled = enabled
    }

    fun isEQChargingStationVisible() = eqChargingStationVisible

    fun setEQChargingStationVisible(visible: Boolean) {
        eqChargingStationVisible = visible
    }
}
