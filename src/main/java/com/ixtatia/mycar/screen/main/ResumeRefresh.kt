package com.ixtatia.mycar.screen.main

/** On resume the user's vehicles are fetched again, so a vehicle added or removed meanwhile shows. */
internal suspend fun MainActivity.resumeRefreshOne() {
    vehicleInfoManager.fetchVehicles()
}

/** On resume the feature highlights of the selected vehicle are fetched again (the repository asks with its ETag). */
internal suspend fun MainActivity.resumeRefreshTwo() {
    featureHighlightsRepository.updateFeatureHighlights()
}
