package com.ixtatia.mmparkinglib.shared.utils

import okhttp3.OkHttpClient

/**
 * Library-wide state: the HTTP client that ParkingLib.init builds, and base URLs that, when set,
 * replace the region and stage hosts of their parking type (each must end in "/").
 */
object ParkingKitManager {
    var httpClient: OkHttpClient = OkHttpClient()
    var onStreetServiceUrl: String = ""
    var onStreetPaymentServiceUrl: String = ""
    var offStreetServiceUrl: String = ""
    var realTimeServiceUrl: String = ""
    var onBoardingServiceUrl: String = ""
}
