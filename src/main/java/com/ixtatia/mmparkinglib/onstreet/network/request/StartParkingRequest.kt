package com.ixtatia.mmparkinglib.onstreet.network.request

import com.google.gson.annotations.SerializedName

/**
 * Starts paid parking at the given place.
 */
data class StartParkingRequest(@SerializedName("vehicleId") val vehicleId: String)
