package com.ixtatia.mycar.screen.main

/**
 * Suspends for as long as vehicleInfoFlow keeps emitting (a state flow never completes, so it
 * only ends by cancellation).
 */
internal suspend fun MainActivity.observeVehicleInfo(): Nothing =
    vehicleInfoManager.vehicleInfoFlow.collect(FeatureHighlightsCollector(this@observeVehicleInfo))
