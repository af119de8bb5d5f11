package com.ixtatia.ris.enterprise.mymap.predictive.db

import io.realm.RealmObject

/**
 * Where the vehicle was parked (its position at ignition off) and when, in epoch milliseconds.
 */
open class VehicleDestination : RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var date: Long = 0
}
