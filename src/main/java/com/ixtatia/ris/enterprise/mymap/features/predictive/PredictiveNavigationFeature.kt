package com.ixtatia.ris.enterprise.mymap.features.predictive

import android.content.Context

/**
 * Predictive navigation: learns the places the vehicle is parked at from its positions at ignition off.
 */
interface PredictiveNavigationFeature {
    fun saveVehiclePosition(context: Context, geoLat: Double, geoLong: Double)
}
