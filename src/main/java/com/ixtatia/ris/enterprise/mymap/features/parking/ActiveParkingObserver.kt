/*
 * Callbacks through which ActiveParkingFetcher reports session polls and spot details; each error
 * has its own failure method, and a cancelled request calls no method.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment

interface ActiveParkingObserver {
    fun onActiveParkingSession(information: StreetParkingPayment)
    fun onActiveParkingSessionFailed()
    fun onShowParkingDetailFragment(data: ParkingPoint)
    fun onParkingDetailRequestFailed(message: String?)
}
