/*
 * Turns exceptions from the parking library into the app's BookingErrorType values for booking and
 * on-street prerequisite checks. Both public methods accept any Throwable. For MBParkingKitError,
 * parkingErrorCode is mapped through getErrorCode. Any other throwable yields UNKNOWN with no URL.
 * The on-street variant also carries the error's license plate regex and sample, with nulls
 * replaced by EMPTY_STRING.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPrerequisiteError

class ParkingErrorCodeHandler {

    companion object {
        const val EMPTY_STRING = ""
    }

    /**
     * Returns the mapped error type paired with the error's url. For throwables that are not
     * MBParkingKitError, the url is null.
     */
    fun getBookingPrerequisiteError(errorCodes: Throwable): Pair<BookingErrorType, String?> {
        return when (errorCodes) {
            is MBParkingKitError -> Pair(getErrorCode(errorCodes.parkingErrorCode), errorCodes.url)
            else -> Pair(BookingErrorType.UNKNOWN, null)
        }
    }

    /**
     * Regex and sample are never null in the result, so callers can pass them on without null
     * checks.
     */
    fun getStreetParkingPrerequisiteError(errorCodes: Throwable): StreetParkingPrerequisiteError {
        return when (errorCodes) {
            is MBParkingKitError -> StreetParkingPrerequisiteError(
                getErrorCode(errorCodes.parkingErrorCode),
                errorCodes.url,
                errorCodes.licenseplateRegex ?: EMPTY_STRING,
                errorCodes.licenseplateSample ?: EMPTY_STRING,
            )
            else -> StreetParkingPrerequisiteError(
                BookingErrorType.UNKNOWN,
                null, EMPTY_STRING, EMPTY_STRING
            )
        }
    }

    /**
     * Several library codes collapse into one app type. A null code, or any code not listed, falls
     * to UNKNOWN. For example, CONSENT_NOT_FOUND becomes ERROR_NO_PAYMENT_INFORMATION, not a
     * consent error.
     */
    private fun getErrorCode(errorCode: ParkingErrorCode?): BookingErrorType {
        return when (errorCode) {
            ParkingErrorCode.MISSING_PAYMENT_INFORMATION,
            ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET,
            ParkingErrorCode.UPI_ASSET_INVALID,
            ParkingErrorCode.CONSENT_NOT_FOUND ->
                BookingErrorType.ERROR_NO_PAYMENT_INFORMATION
            // Provider account problems map to the same type as a declined consent, so callers
            // cannot tell them apart.
            ParkingErrorCode.CONSENT_NOT_ACCEPTED,
            ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT,
            ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT ->
                BookingErrorType.ERROR_NO_CONSENT_NOT_ACCEPTED
            ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND ->
                BookingErrorType.ERROR_PARKING_TRANSACTION_NOT_FOUND
            // Both in-progress codes share one type.
            ParkingErrorCode.PARKING_TRANSACTION_ALREADY_IN_PROGRESS,
            ParkingErrorCode.PARKING_TRANSACTION_IN_PROGRESS ->
                BookingErrorType.ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS
            ParkingErrorCode.INVALID_LICENSE_PLATE ->
                BookingErrorType.ERROR_INVALID_LICENSE_PLATE
            ParkingErrorCode.BOOKING_SPACE_UNAVAILABLE ->
                BookingErrorType.ERROR_BOOKING_SPACE_UNAVAILABLE
            // INVALID_LICENSE_PLATE and BOOKING_LICENSE_PLATE_INVALID each map to their own type.
            ParkingErrorCode.BOOKING_LICENSE_PLATE_INVALID ->
                BookingErrorType.ERROR_BOOKING_INVALID_LICENSE_PLATE
            ParkingErrorCode.RESERVATION_OVERLAPPING ->
                BookingErrorType.ERROR_BOOKING_OVERLAPPING
            ParkingErrorCode.ARRIVAL_TIME_IS_INVALID ->
                BookingErrorType.ERROR_ARRIVAL_TIME_IS_INVALID
            ParkingErrorCode.DEPARTURE_TIME_IS_INVALID ->
                BookingErrorType.ERROR_DEPARTURE_TIME_IS_INVALID
            ParkingErrorCode.BOOKING_PRICE_CHANGED ->
                BookingErrorType.ERROR_BOOKING_PRICE_CHANGED
            ParkingErrorCode.BILLING_ADDRESS_INCOMPLETE ->
                BookingErrorType.ERROR_BILLING_ADDRESS_INCOMPLETE
            // Both consent codes map to one payment-consent type.
            ParkingErrorCode.PAYMENT_CONSENT_MISSING,
            ParkingErrorCode.MIT_CONSENT_NOT_PROVIDED -> BookingErrorType.ERROR_PAYMENT_CONSENT_MISSING
            // The remaining codes map one to one. A new library code needs its own branch here, or
            // it reads as UNKNOWN.
            ParkingErrorCode.OFR_ERR_PHONE_NUMBER_MISSING -> BookingErrorType.ERROR_PHONE_NUMBER_MISSING
            ParkingErrorCode.BOOKING_VENDOR_ERROR -> BookingErrorType.ERROR_BOOKING_VENDOR
            ParkingErrorCode.NOT_VALID_AVP_VEHICLE -> BookingErrorType.OFR_ERR_NON_AVP_VEHICLE
            ParkingErrorCode.AVP_GMS_OFFLINE -> BookingErrorType.OFR_ERR_BOOKING_AVP_GMS_OFFLINE
            ParkingErrorCode.AVP_GMS_NOT_OPERATIONAL -> BookingErrorType.OFR_ERR_BOOKING_AVP_GMS_NOT_OPERATIONAL
            ParkingErrorCode.FAILED_PAYMENT_TRANSACTION_FOUND -> BookingErrorType.FAILED_PAYMENT_TRANSACTION_FOUND_ERROR
            ParkingErrorCode.PENDING_RETRY_PAYMENT_TRANSACTION_FOUND -> BookingErrorType.PENDING_RETRY_PAYMENT_TRANSACTION_FOUND_ERROR
            else -> BookingErrorType.UNKNOWN
        }
    }
}
