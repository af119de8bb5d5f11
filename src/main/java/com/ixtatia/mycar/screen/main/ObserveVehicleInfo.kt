package com.ixtatia.mycar.screen.main

/**
 * Suspends for as long as vehicleInfoFlow keeps emitting.
 */
internal suspend fun MainActivity.observeVehicleInfo() =
    vehicleInfoManager.vehicleInfoFlow.collect(FeatureHighlightsCollector(this@observeVehicleInfo))
