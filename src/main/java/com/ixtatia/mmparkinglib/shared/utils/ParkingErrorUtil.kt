/*
 * Turns raw error identifiers, given as strings or integers, into ParkingErrorCode values. Each of
 * the three extension functions does an exact match against its own fixed table and returns
 * UNKNOWN for anything not listed, so none of them throws or returns null. The general string
 * table covers operator, registration, vehicle, transaction, onboarding and booking failures. The
 * integer table covers POI search, and a smaller string table covers on-street permission checks.
 * The functions share no state and can be called in any order.
 */
package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode

/**
 * Matching is exact and case-sensitive, so "invalid_parameter", " INVALID_PARAMETER" or an empty
 * string all fall through to UNKNOWN. Several distinct identifiers share one result:
 * "client.parameter.invalid", "INVALID_PARAMETER" and "OAA_RestClientException" all give
 * INVALID_PARAMETERS. Some identifiers with specific names, such as "MISSING_PARAMETER",
 * "ERR_NOTFOUND" and "ERR_AUTHORIZATION_FAILED", give GENERAL_FAILURE.
 */
fun String.getParkingErrorCode(): ParkingErrorCode {
    // The when compares with string equality, and each key appears once in the table. Because of
    // that, reordering the branches does not change any result. A key added twice would be
    // resolved by its first branch only.
    return when (this) {
        /** Parking Operator Errors **/
        // Generic operator errors
        "client.parameter.invalid" -> ParkingErrorCode.INVALID_PARAMETERS
        "INVALID_PARAMETER" -> ParkingErrorCode.INVALID_PARAMETERS
        "MISSING_PARAMETER" -> ParkingErrorCode.GENERAL_FAILURE
        "OAA_RestClientException" -> ParkingErrorCode.INVALID_PARAMETERS
        "client.access.forbidden" -> ParkingErrorCode.ACCESS_FORBIDDEN
        "OAA_UnauthorizedException" -> ParkingErrorCode.UNAUTHORIZED_EXCEPTION
        "OAA_BadAuthenticationException" -> ParkingErrorCode.UNAUTHORIZED_EXCEPTION

        // Registration at operator
        "NO_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT
        "INVALID_DRASAZO_ASSET" -> ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET
        "INACTIVE_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT
        "email.alreadyregistered" -> ParkingErrorCode.EMAIL_ALREADY_REGISTERED
        "invoice.invalid" -> ParkingErrorCode.INVALID_INVOICE
        "INVALID_DATETIME_FORMAT" -> ParkingErrorCode.GENERAL_FAILURE
        "consent.not.found" -> ParkingErrorCode.CONSENT_NOT_FOUND
        "mit.consent.not.provided" -> ParkingErrorCode.MIT_CONSENT_NOT_PROVIDED
        "user.notregistered" -> ParkingErrorCode.USER_NOT_REGISTERED
        "user.alreadyregistered" -> ParkingErrorCode.USER_ALREADY_REGISTERED
        "upi.asset.invalid" -> ParkingErrorCode.UPI_ASSET_INVALID

        // Vehicle at operator
        "vehicle.finorvin.invalid" -> ParkingErrorCode.INVALID_FIN_OR_VIN
        "vehicle.licenseplate.invalid" -> ParkingErrorCode.INVALID_LICENSE_PLATE

        // On-street parking transaction
        "price.not.yet.available" -> ParkingErrorCode.PRICE_NOT_YET_AVAILABLE
        "parking.request.alreadyinprogress" -> ParkingErrorCode.PARKING_REQUEST_ALREADY_IN_PROGRESS
        "parking.transaction.notfound" -> ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND
        "parking.transaction.alreadyinprogress" ->
            ParkingErrorCode.PARKING_TRANSACTION_ALREADY_IN_PROGRESS
        "parking.transaction.inprogress" ->
            ParkingErrorCode.PARKING_TRANSACTION_IN_PROGRESS
        "FAILED_PAYMENT_TRANSACTION_FOUND" -> ParkingErrorCode.FAILED_PAYMENT_TRANSACTION_FOUND
        "PENDING_RETRY_PAYMENT_TRANSACTION_FOUND" -> ParkingErrorCode.PENDING_RETRY_PAYMENT_TRANSACTION_FOUND

        // On-boarding
        "data.sharing.consent.not.provided" -> ParkingErrorCode.CONSENT_NOT_ACCEPTED
        "ERR_NO_SHARING_INFORMATION" -> ParkingErrorCode.CONSENT_NOT_ACCEPTED

        // PTS
        "ERR_NOTFOUND" -> ParkingErrorCode.GENERAL_FAILURE
        "ERR_BOOKING_CANNOT_REFUND" -> ParkingErrorCode.BOOKING_CANNOT_BE_REFUNDED
        "ERR_BOOKING_LOCATION_INVALID" -> ParkingErrorCode.BOOKING_LOCATION_INVALID
        "ERR_BOOKING_OVERLAPPING" -> ParkingErrorCode.RESERVATION_OVERLAPPING
        "ERR_BOOKING_PROCESSING_ERROR" -> ParkingErrorCode.BOOKING_PROCESSING_ERROR
        "ERR_BOOKING_QUOTE_REFERENCE_INVALID" -> ParkingErrorCode.GENERAL_FAILURE
        "ERR_BOOKING_REFUND_REJECTED" -> ParkingErrorCode.BOOKING_PAYMENT_REJECTED
        "ERR_BOOKING_SPACE_UNAVAILABLE" -> ParkingErrorCode.BOOKING_SPACE_UNAVAILABLE
        "ERR_BOOKING_VENDOR_ERROR" -> ParkingErrorCode.BOOKING_VENDOR_ERROR
        "ERR_LICENSE_PLATE_INVALID" -> ParkingErrorCode.BOOKING_LICENSE_PLATE_INVALID
        "ERR_NO_PAYMENT_INFORMATION" -> ParkingErrorCode.MISSING_PAYMENT_INFORMATION
        "resource.notfound" -> ParkingErrorCode.RESOURCE_NOT_FOUND
        "ERROR_BILLING_ADDRESS_INCOMPLETE" -> ParkingErrorCode.BILLING_ADDRESS_INCOMPLETE
        "ERR_AUTHORIZATION_FAILED" -> ParkingErrorCode.GENERAL_FAILURE
        "ERR_BOOKING_PRICE_CHANGED" -> ParkingErrorCode.BOOKING_PRICE_CHANGED

        // Merchant at operator
        "user.merchant.invalid" -> ParkingErrorCode.MERCHANT_INVALID

        // User at operator
        "user.status.transition.invalid" -> ParkingErrorCode.USER_TRANSITION_INVALID
        "user.notactive" -> ParkingErrorCode.USER_NOT_ACTIVE

        // General
        "parking.space.notfound" -> ParkingErrorCode.PARKING_SPACE_NOT_FOUND
        "parking.space.notavailable" -> ParkingErrorCode.PARKING_SPACE_NOT_AVAILABLE
        "parking.space.no.valid.provider" -> ParkingErrorCode.NO_VALID_PROVIDER

        else -> ParkingErrorCode.UNKNOWN
    }
}

/**
 * Handles numeric codes from POI search, using a separate table from the string codes. Numbers not
 * listed, for example 7002, 7005 or a negative value, return UNKNOWN.
 */
fun Int.getParkingPoiSearchErrorCode() = when (this) {
    7001 -> ParkingErrorCode.GENERAL_FAILURE
    7003 -> ParkingErrorCode.INVALID_PARAMETERS
    // This table gives MISSING_PARAMETERS for 7004, whereas the string table gives GENERAL_FAILURE
    // for "MISSING_PARAMETER". Callers can therefore get different codes for similar input
    // depending on which table they use.
    7004 -> ParkingErrorCode.MISSING_PARAMETERS
    7008 -> ParkingErrorCode.AUTHORIZATION_ERROR
    7009 -> ParkingErrorCode.AREA_TOO_LARGE
    else -> ParkingErrorCode.UNKNOWN
}

/**
 * For its three keys this returns the same codes as getParkingErrorCode. Every other string
 * returns UNKNOWN here, including strings the general table recognises, such as
 * "user.notregistered".
 */
fun String.getOnStreetPermissionErrorCode() = when (this) {
    "NO_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT
    "INVALID_DRASAZO_ASSET" -> ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET
    "INACTIVE_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT
    else -> ParkingErrorCode.UNKNOWN
}
