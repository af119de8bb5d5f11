package com.ixtatia.mmparkinglib.shared.network.errorhandler

/**
 * The error of a failed parking call: its code (UNKNOWN until one is set) and, for some codes, a
 * URL where the user can resolve it.
 */
class MBParkingKitError : Exception() {

    private var errorCode: ParkingErrorCode = ParkingErrorCode.UNKNOWN
    private var errorUrl: String? = null

    val parkingErrorCode: ParkingErrorCode
        get() = errorCode

    val url: String?
        get() = errorUrl

    fun setParkingErrorCode(code: ParkingErrorCode) {
        errorCode = code
    }

    fun setUrl(url: String) {
        errorUrl = url
    }

    override val message: String
        get() = "Parking request failed: $errorCode"
}
