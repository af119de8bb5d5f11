package com.ixtatia.mmparkinglib.shared

/**
 * Filter flags of the last parking spot search.
 */
class ParkingConstant {
    object ParkingConstantParam {
        var isAvpSupported = false
        var isPayable = false
        var isReservable = false
        var isOffStreet = false
        var isOnStreet = false
    }
}
