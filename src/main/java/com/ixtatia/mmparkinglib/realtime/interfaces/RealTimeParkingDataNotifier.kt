package com.ixtatia.mmparkinglib.realtime.interfaces

import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse

/** Told of each real-time parking answer while polling runs, or that a poll failed. */
interface RealTimeParkingDataNotifier {
    fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse)

    fun onRealTimeParkingError()
}
