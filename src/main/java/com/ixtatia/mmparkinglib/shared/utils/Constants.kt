/*
 * Holds the text and number keys the library shares: HTTP header names, query and path parameter
 * names, relative endpoint paths, keys for error payloads, backend error codes and a polling
 * interval. Everything is a const val in one internal object, so each value is a compile-time
 * constant copied into the code that uses it, and nothing here holds state. The values are wire
 * text, so a change must match what the server sends or expects, whatever the constant is called.
 */
package com.ixtatia.mmparkinglib.shared.utils

/**
 * Global constants that can be accessed throughout the application.
 */
internal object Constants {
    /**
     * Equals the {action} placeholder in ENDPOINT_PERFORM_ACTION_ON_CARD; change both together so
     * the placeholder and this name stay the same.
     */
    internal const val PATH_ACTION = "action"
    internal const val HEADER_AUTHORIZATION = "Authorization"
    internal const val HEADER_ACCESS_TOKEN = "access_token"
    /**
     * Holds only the scheme word with no trailing space, so an Authorization value of the form
     * scheme, space, token needs the space added where it is built.
     */
    internal const val BEARER = "Bearer"
    internal const val HEADER_TRACE_ID = "X-B3-TraceId"
    /**
     * The oaa/v1 endpoints have no leading slash, unlike the off-street paths further down, which
     * begin with one.
     */
    internal const val ENDPOINT_ONBOARDING_DETAILS = "oaa/v1/onboarding"
    internal const val ENDPOINT_UPDATE_CONSENT = "oaa/v1/onboarding/updateconsent"
    internal const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    internal const val HEADER_VIN = "VIN"
    internal const val HEADER_VIN_OR_FIN = "FinOrVin"
    internal const val HEADER_REGION = "region"
    internal const val QUERRY_CURRENT_DATE_TIME = "currentDateTime"
    /**
     * 60000 ms is 60 seconds between real-time polls; the L suffix makes it a Long rather than an
     * Int.
     */
    internal const val REAL_TIME_POLLING_IN_MILLIS = 60000L
    internal const val ENDPOINT_GET_SELECTED_ASSET = "oaa/v1/payment/asset/selected"
    /**
     * Equals the {booking_id} placeholder in ENDPOINT_OFFSTREET_CANCEL_BOOKING, so renaming one
     * without the other leaves them out of step.
     */
    internal const val PARAM_BOOKING_ID = "booking_id"
    internal const val ENDPOINT_PERFORM_ACTION_ON_CARD = "oaa/v1/access/{action}"
    /**
     * Differs from HEADER_CIAM_ID only in the case of its first letter; pick the spelling the
     * target endpoint expects.
     */
    internal const val HEADER_CIAM_ID_UPPER_CASE = "CiamID"
    internal const val HEADER_CIAM_ID = "ciamID"
    internal const val HEADER_ASSET_ID = "assetId"
    internal const val HEADER_GARAGE_ID = "garageID"
    internal const val HEADER_ACCESS_TYPE = "accessType"
    internal const val HEADER_ACCESS_ID = "accessId"
    /**
     * The ERR_ constants from here on hold server error codes in two styles, dotted lowercase and
     * upper snake case; a new entry must copy the server's exact text, since the constant's name
     * does not always match its value.
     */
    internal const val ERR_UNAUTHORIZED_EXCEPTION = "OAA_UnauthorizedException"
    internal const val ERR_OAA_REST_CLIENT = "OAA_RestClientException"
    internal const val ERR_OAA_BAD_AUTHENTICATION = "OAA_BadAuthenticationException"
    /**
     * Keys of error payload fields; code and message each appear both plain and with an error
     * prefix.
     */
    internal const val KEY_CODE = "code"
    internal const val KEY_MESSAGE = "message"
    internal const val KEY_ERRORS = "errors"
    internal const val KEY_ERROR_CODE = "errorCode"
    internal const val KEY_ERROR_MESSAGE = "errorMessage"
    internal const val KEY_URL = "url"
    internal const val PARAM_COUNTRY_CODE = "countryCode"
    internal const val PARAM_LANGUAGE_CODE = "languageCode"
    internal const val PARAM_LOCALE = "locale"
    internal const val PARAM_SECTION = "section"
    internal const val ERR_PARKING_SPACE_NOT_AVAILABLE = "parking.space.notavailable"
    internal const val ERR_RESOURCE_NOT_FOUND = "resource.notfound"
    internal const val ERR_MERCHANT_INVALID = "user.merchant.invalid"
    internal const val ERR_INVALID_PARAMETR = "client.parameter.invalid"
    internal const val ERR_INVALID_INVOICE = "invoice.invalid"
    internal const val ERR_INVALID_FIN_OR_VIN = "vehicle.finorvin.invalid"
    internal const val ERR_INVALID_LICENSE_PLATE = "vehicle.licenseplate.invalid"
    internal const val ERR_NO_VALID_PROVIDER = "parking.space.no.valid.provider"
    internal const val ERR_CONSENT_NOT_FOUND = "consent.not.found"
    internal const val ERR_UPI_ASSET_INVALID = "upi.asset.invalid"
    internal const val ERR_MIT_CONSENT_NOT_FOUND = "mit.consent.not.provided"
    internal const val ERR_PARKING_REQUEST_ALREADY_IN_PROGRESS = "parking.request.alreadyinprogress"
    internal const val ERR_INVALID_MERCEDES_PAY_ASSET = "INVALID_DRASAZO_ASSET"
    internal const val ERR_BOOKING_VENDOR_ERROR = "ERR_BOOKING_VENDOR_ERROR"
    internal const val ERR_BOOKING_QUOTE_REFERENCE_INVALID = "ERR_BOOKING_QUOTE_REFERENCE_INVALID"
    internal const val ERR_NO_PARKOPEDIA_ACCOUNT = "NO_PARKOPEDIA_ACCOUNT"
    internal const val ERR_INACTIVE_PARKOPEDIA_ACCOUNT = "INACTIVE_PARKOPEDIA_ACCOUNT"
    internal const val ERR_DATA_SHARING_CONSENT_NOT_PROVIDED = "data.sharing.consent.not.provided"
    internal const val ERR_BOOKING_REFUND_REJECTED = "ERR_BOOKING_REFUND_REJECTED"
    internal const val ERR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS = "parking.transaction.alreadyinprogress"
    internal const val ERR_PARKING_TRANSACTION_IN_PROGRESS = "parking.transaction.inprogress"
    internal const val ERR_PARKING_SPACE_NOT_FOUND = "parking.space.notfound"
    internal const val ERR_EMAIL_ALREADY_REGISTERED = "email.alreadyregistered"
    internal const val ERR_LICENSE_PLATE_INVALID = "ERR_LICENSE_PLATE_INVALID"
    internal const val ERR_USER_ALREADY_REGISTERED = "user.alreadyregistered"
    internal const val ERR_USER_NOT_REGISTERED = "user.notregistered"
    internal const val ERR_USER_NOT_ACTIVE = "user.notactive"
    internal const val ERR_PARKING_TRANSACTION_NOT_FOUND = "parking.transaction.notfound"
    internal const val ERR_NO_PAYMENT_INFORMATION = "ERR_NO_PAYMENT_INFORMATION"
    internal const val ERR_BOOKING_CANNOT_REFUND = "ERR_BOOKING_CANNOT_REFUND"
    internal const val ERR_BOOKING_PROCESSING_ERROR = "ERR_BOOKING_PROCESSING_ERROR"
    internal const val ERR_AUTHORIZATION_FAILED = "ERR_AUTHORIZATION_FAILED"
    internal const val ERR_USER_TRANSITION_INVALID = "user.status.transition.invalid"
    internal const val MISSING_PARAMETER = "MISSING_PARAMETER"
    internal const val INVALID_PARAMETER = "INVALID_PARAMETER"
    internal const val INVALID_DATETIME_FORMAT = "INVALID_DATETIME_FORMAT"
    internal const val ERR_UNKNOWN = "server.error.unknown"
    internal const val ERR_BOOKING_SPACE_UNAVAILABLE = "ERR_BOOKING_SPACE_UNAVAILABLE"
    internal const val ERR_BOOKING_OVERLAPPING = "ERR_BOOKING_OVERLAPPING"
    internal const val ERR_BOOKING_PRICE_CHANGED = "ERR_BOOKING_PRICE_CHANGED"
    internal const val ERR_BOOKING_LOCATION_INVALID = "ERR_BOOKING_LOCATION_INVALID"
    internal const val ERR_NOTFOUND = "ERR_NOTFOUND"
    internal const val ERROR_BILLING_ADDRESS_INCOMPLETE = "ERROR_BILLING_ADDRESS_INCOMPLETE"
    internal const val ERR_PRICE_NOT_YET_AVAILABLE = "price.not.yet.available"
    internal const val ERR_NO_SHARING_INFORMATION = "ERR_NO_SHARING_INFORMATION"
    internal const val ERR_ACCESS_FORBIDDEN = "client.access.forbidden"
    /**
     * The two parking kinds as wire values: parkingLot for off-street and parkingSpace for
     * on-street.
     */
    internal const val OFF_STREET_PARKING_VALUE = "parkingLot"
    internal const val EMPTY_SPACE = ""
    internal const val EMPTY_STRING = ""
    internal const val ON_STREET_PARKING_VALUE = "parkingSpace"
    /**
     * Off-street reservation paths start with a slash, in contrast to the oaa endpoints above;
     * keep that form when adding siblings.
     */
    internal const val ENDPOINT_OFFSTREET_PARKING_SPOT = "/parking/v2/offstreet"
    internal const val ENDPOINT_OFFSTREET_CHECK_BOOKING_PREREQUESTITE =
        "/api/v1/reservation/mma/checkBookingPrerequisites"
    internal const val ENDPOINT_OFFSTREET_CREATE_QUOTE = "/api/v1/reservation/mma/createQuote"
    /**
     * The four coordinates define one rectangle by its top-left and bottom-right corners, so they
     * belong together as a set.
     */
    internal const val PARAM_LAT_TOP_LEFT = "lat_tl"
    internal const val PARAM_LONG_TOP_LEFT = "long_tl"
    internal const val PARAM_LAT_BOTTOM_RIGHT = "lat_br"
    internal const val PARAM_LONG_BOTTOM_RIGHT = "long_br"
    internal const val ENDPOINT_OFFSTREET_BOOKING_RESERVATION = "/api/v1/reservation/mma/bookings"
    /**
     * Only the header names are defined here; no credential values are stored in this object.
     */
    internal const val HEADER_RESERVATION_UN = "X-Reservation-Un"
    internal const val HEADER_RESERVATION_PWD = "X-Reservation-Pwd"
    internal const val ENDPOINT_OFFSTREET_CREATE_BOOKING = "/api/v1/reservation/mma/createBooking"
    /**
     * The {booking_id} placeholder must stay equal to the value of PARAM_BOOKING_ID.
     */
    internal const val ENDPOINT_OFFSTREET_CANCEL_BOOKING = "/api/v1/reservation/mma/cancelBooking/{booking_id}"

    /**
     * An upper-case off-street label whose text differs from OFF_STREET_PARKING_VALUE above.
     */
    internal const val OFF_STREET_PARKING = "OFFSTREET"
    /**
     * Numeric codes stored as Int, separate from the string error codes above; their names carry
     * only the number.
     */
    internal const val ERROR_7001 = 7001
    internal const val ERROR_7003 = 7003
    internal const val ERROR_7004 = 7004
    internal const val ERROR_7008 = 7008
    internal const val ERROR_7009 = 7009

}
