package com.ixtatia.mmparkinglib.shared.network.errorhandler

/**
 * The error of a failed parking call: its code (UNKNOWN until one is set) and, for some codes, a
 * URL where the user can resolve it or the license plate format the backend expects.
 */
class MBParkingKitError : Exception() {

    private var errorCode: ParkingErrorCode = ParkingErrorCode.UNKNOWN
    private var errorUrl: String? = null

    val parkingErrorCode: ParkingErrorCode
        get() = errorCode

    val url: String?
        get() = errorUrl

    /** For an invalid license plate: the pattern a plate of the vehicle's country has, and a sample of it. */
    var licenseplateRegex: String? = null
        internal set
    var licenseplateSample: String? = null
        internal set

    fun setParkingErrorCode(code: ParkingErrorCode) {
        errorCode = code
    }

    fun setUrl(url: String) {
        errorUrl = url
    }

    override val message: String
        get() = "Parking request failed: $errorCode"
}
