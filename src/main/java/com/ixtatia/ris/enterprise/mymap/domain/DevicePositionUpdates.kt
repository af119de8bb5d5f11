package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay

/**
 * Moves the device's marker to the new position and turns it to the new heading, if one came.
 */
fun MapOverlay.update(devicePosition: DevicePosition) {
    update(devicePosition.coordinate)
    devicePosition.heading?.let { rotation = it.toFloat() }
}

/**
 * Moves the device's accuracy circle to the new position and sizes it to the new accuracy.
 */
fun MapCircle.update(devicePosition: DevicePosition) {
    coordinate.update(devicePosition.coordinate)
    radius = devicePosition.accuracy
}
