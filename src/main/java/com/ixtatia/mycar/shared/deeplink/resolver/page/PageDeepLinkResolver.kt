/*
 * Turns deep-link URIs whose host is "page" or "appstart.dashboard" into
 * InAppDeepLink.PageNavigation values. onResolve first checks the scheme through a delegated
 * validator, then the host, and only then hands the URI to getDeepLink. getDeepLink matches the
 * exact URI path against the companion constants to choose a PageDeepLinkType, reads the vin and
 * at most one type-specific query parameter, and builds the navigation object. A scheme, host or
 * path that does not match yields null, so callers can fall through to other resolvers.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.page

import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.getQueryParameter
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.MyStarSchemeValidator
import com.ixtatia.mycar.shared.deeplink.resolver.SchemaValidator
import java.net.URI

/**
 * DeepLinkResolver to handle parsing and validation of deep link with "page" in the host.
 * <my-car-scheme>://page/<page-type>
 */

class PageDeepLinkResolver : DeepLinkResolver, SchemaValidator {
    /**
     * Scheme acceptance rests entirely on this validator, because isValidSchema below only
     * forwards to it.
     */
    private val myStarSchemeValidator = MyStarSchemeValidator()

    /**
     * The && short-circuits, so the host is not checked when the scheme fails. The result is also
     * null when both checks pass but the path is unknown. For example, a valid-scheme
     * "…://page/doors" gives a DOORS navigation, while "…://other/doors" gives null.
     */
    override fun onResolve(uri: URI): InAppDeepLink? {
        return if (isValidSchema(uri) && isValidHost(uri)) {
            getDeepLink(uri)
        } else {
            null
        }
    }

    /**
     * Returns boolean depending on the host value
     * This function checks whether deeplink uri with "page" or "appstart.dashboard" in the host is valid.
     *
     * @param deepLinkUri URI to be checked whether the host is valid or not
     */
    private fun isValidHost(deepLinkUri: URI): Boolean {
        // This is exact, case-sensitive equality on URI.host, so "Page" is rejected. URI.host is
        // null for URIs without a server authority, and null equals neither constant, so such URIs
        // return false.
        return deepLinkUri.host == LEAF_PAGE_DEEP_LINK || deepLinkUri.host == MME_LEAF_PAGE_DEEP_LINK
    }

    /**
     * Returns page navigation depending on the uri path.
     *
     * @param deepLinkUri formed Uri with leaf-page deep link
     * @return page navigation for the path, or null if the path is not a known page.
     */
    private fun getDeepLink(deepLinkUri: URI): InAppDeepLink.PageNavigation? {
        // The vin is read before the path is known, and whatever getQueryParameter returns is
        // passed through unchanged for every matched type.
        val vin = getQueryParameter(deepLinkUri, "vin")
        // Only some branches assign these two. parameter stays null for types that take no extra
        // query value, and type stays null when no branch matches.
        var parameter: String? = null
        var type: PageDeepLinkType? = null

        // There is no else branch, and matching is exact on the decoded path. A trailing slash
        // ("/doors/") or an extra segment therefore leaves type null, while "/geofence" and
        // "/geofence/violation" are separate cases.
        when (deepLinkUri.path) {
            TYPE_DOORS -> type = PageDeepLinkType.DOORS
            TYPE_WINDOWS -> type = PageDeepLinkType.WINDOWS
            TYPE_SUNROOF -> type = PageDeepLinkType.SUNROOF
            TYPE_VEHICLE_ACCESS -> type = PageDeepLinkType.VEHICLE_ACCESS
            TYPE_AUXHEATING -> type = PageDeepLinkType.AUXHEATING
            TYPE_ENGINE -> type = PageDeepLinkType.ENGINE
            TYPE_VEHICLE_SERVICE -> type = PageDeepLinkType.VEHICLE_SERVICE
            TYPE_ALARM -> type = PageDeepLinkType.ALARM
            // Only whether qr is present and non-empty matters, and its value is discarded.
            // "/collision?qr=abc" yields COLLISION_QR_SCAN, while "/collision" or "/collision?qr="
            // yields COLLISION.
            TYPE_COLLISION -> {
                val qrParameter = getQueryParameter(deepLinkUri, "qr")
                type = if (qrParameter.isNullOrEmpty()) PageDeepLinkType.COLLISION else PageDeepLinkType.COLLISION_QR_SCAN
            }

            TYPE_VALET_PROTECT -> type = PageDeepLinkType.VALET_PROTECT
            TYPE_CHARGING -> type = PageDeepLinkType.CHARGING
            TYPE_GEOFENCE -> type = PageDeepLinkType.GEOFENCE
            TYPE_GEOFENCE_VIOLATIONS -> {
                // The violation id goes into the shared parameter slot. Consumers must know from
                // the type which query key it came from.
                parameter = getQueryParameter(deepLinkUri, "id")
                type = PageDeepLinkType.GEOFENCE_VIOLATIONS
            }

            TYPE_VEHICLE_FINDER -> type = PageDeepLinkType.VEHICLE_FINDER
            TYPE_TRIP_DATA -> type = PageDeepLinkType.TRIP_DATA
            TYPE_MAP_VIEW -> type = PageDeepLinkType.MAP_VIEW
            TYPE_LIGHTS_SETTINGS -> type = PageDeepLinkType.LIGHTS_SETTINGS
            TYPE_ROUTE_SETTINGS -> type = PageDeepLinkType.ROUTE_SETTINGS
            TYPE_VEHICLE_SETTINGS -> type = PageDeepLinkType.VEHICLE_SETTINGS
            TYPE_VEHICLE_DISPLAYS -> type = PageDeepLinkType.VEHICLE_DISPLAYS
            TYPE_REMOTE_SOFTWARE_UPDATE -> type = PageDeepLinkType.REMOTE_SOFTWARE_UPDATE
            TYPE_CHINA_WALLBOX -> type = PageDeepLinkType.CHINA_WALLBOX
            TYPE_CHINA_CHARGING_RESERVATION_DETAIL -> {
                // Here the shared parameter holds the reservation id, under the query key
                // "reservationId".
                parameter = getQueryParameter(deepLinkUri, "reservationId")
                type = PageDeepLinkType.CHINA_CHARGING_RESERVATION_DETAIL
            }

            TYPE_CHINA_CHARGING_ADVANCED_SETTING -> type = PageDeepLinkType.CHINA_CHARGING_ADVANCED_SETTING
            TYPE_GENERAL_WALLBOX -> type = PageDeepLinkType.GENERAL_WALLBOX
            TYPE_TIRE_PRESSURE -> type = PageDeepLinkType.TIRE_PRESSURE
            TYPE_CHARGING_STATION -> type = PageDeepLinkType.CHARGING_STATION
            TYPE_APP_CONFIGURATOR -> type = PageDeepLinkType.APP_CONFIGURATOR
            TYPE_ECO_SCORE -> type = PageDeepLinkType.ECO_SCORE
            TYPE_ECO_HOME -> type = PageDeepLinkType.ECO_HOME
            TYPE_CAMERA -> type = PageDeepLinkType.CAMERA
            TYPE_SPEECH_COMMAND -> type = PageDeepLinkType.SPEECH_COMMAND
            // The path and the enum name differ: "/12v-battery" selects BATTERY_HEALTH.
            TYPE_12V_BATTERY -> type = PageDeepLinkType.BATTERY_HEALTH
            TYPE_STOLEN_VEHICLE_HELP -> type = PageDeepLinkType.STOLEN_VEHICLE_HELP
            TYPE_PRECONDITIONING -> type = PageDeepLinkType.PRECONDITIONING
            TYPE_INTELLIGENT_ASSISTANT -> type = PageDeepLinkType.INTELLIGENT_ASSISTANT
            TYPE_PARKING_ONBOARDING_ACCESSPAY -> type = PageDeepLinkType.PARKING_ONBOARDING_ACCESSPAY
            TYPE_PARKING_NAVIGATE_TO_PROFILE -> type = PageDeepLinkType.PARKING_NAVIGATE_TO_PROFILE
            TYPE_PARKING_OFFSTREET_RESERVATION -> type = PageDeepLinkType.PARKING_OFFSTREET_RESERVATION
            TYPE_PARKING_ONSTREET_PAYMENT -> type = PageDeepLinkType.PARKING_ONSTREET_PAYMENT
            TYPE_PARKING_TRANSACTION -> {
                // Here the parameter slot holds the parking transaction id.
                parameter = getQueryParameter(deepLinkUri, "transactionId")
                type = PageDeepLinkType.PARKING_TRANSACTION
            }

            TYPE_PARKING_LOT -> type = PageDeepLinkType.PARKING_LOT
            TYPE_SPA_CONTAINER -> type = PageDeepLinkType.SPA_CONTAINER
            TYPE_SPEED_ALERT -> {
                // Speed alerts reuse the "id" key, as geofence violations and beta CTA links do.
                parameter = getQueryParameter(deepLinkUri, "id")
                type = PageDeepLinkType.SPEED_ALERT
            }

            TYPE_BETA_PROGRAM -> type = PageDeepLinkType.BETA_PROGRAM
            TYPE_BETA_PROGRAM_FEEDBACK -> {
                // The feedback link and the sundown link below both read "appKey", so the same
                // slot carries an app key for either type.
                parameter = getQueryParameter(deepLinkUri, "appKey")
                type = PageDeepLinkType.BETA_PROGRAM_FEEDBACK
            }

            TYPE_BETA_PROGRAM_CTA -> {
                // The CTA id is read from "id" and not from "appKey", unlike the other
                // beta-program subpaths.
                parameter = getQueryParameter(deepLinkUri, "id")
                type = PageDeepLinkType.BETA_PROGRAM_CTA
            }

            TYPE_EMERGENCY_KEY_DEACTIVATION -> type = PageDeepLinkType.EMERGENCY_KEY_DEACTIVATION
            TYPE_DIGITAL_KEY_HANDOVER -> type = PageDeepLinkType.DIGITAL_KEY_HANDOVER
            TYPE_DIGITAL_CAR_KEY -> type = PageDeepLinkType.DIGITAL_CAR_KEY
            TYPE_SIRIUS_XM -> type = PageDeepLinkType.SIRIUS_XM
            TYPE_BETA_PROGRAM_SUNDOWN -> {
                parameter = getQueryParameter(deepLinkUri, "appKey")
                type = PageDeepLinkType.BETA_PROGRAM_SUNDOWN
            }

            TYPE_SHARE_WALLBOX -> {
                // The share-wallbox value is read from the single-letter query key "c".
                parameter = getQueryParameter(deepLinkUri, "c")
                type = PageDeepLinkType.SHARE_WALLBOX
            }

            TYPE_LEGAL_INSPECTION -> type = PageDeepLinkType.LEGAL_INSPECTION
            TYPE_ROUTINES_LANDING -> type = PageDeepLinkType.ROUTINES_LANDING
            TYPE_NEXT_SERVICE -> type = PageDeepLinkType.NEXT_SERVICE
            TYPE_MOBILO -> type = PageDeepLinkType.MOBILO
            TYPE_WARRANTY -> type = PageDeepLinkType.WARRANTY
            TYPE_HV_BATTERY_CALIBRATION -> type = PageDeepLinkType.HV_BATTERY_CALIBRATION
            TYPE_BOOKING -> type = PageDeepLinkType.BOOKING
            TYPE_OCCUPANT_PRESENCE_DETECTION -> type = PageDeepLinkType.OCCUPANT_PRESENCE_DETECTION
            TYPE_FEATURE_HIGHLIGHTS -> {
                // Feature highlights read their value from the "key" query parameter.
                parameter = getQueryParameter(deepLinkUri, "key")
                type = PageDeepLinkType.FEATURE_HIGHLIGHTS
            }
        }

        // The let body runs only when a branch set type, so `it` and type are the same value here.
        // The full original URI string is kept alongside the parsed fields. The last argument is
        // false only for GENERAL_WALLBOX and true for every other type.
        return type?.let {
            InAppDeepLink.PageNavigation(
                vin,
                parameter,
                type,
                deepLinkUri.toString(),
                it != PageDeepLinkType.GENERAL_WALLBOX
            )
        }
    }

    /**
     * Implements SchemaValidator by delegation, so onResolve and outside callers get the same
     * scheme rule.
     */
    override fun isValidSchema(uri: URI): Boolean {
        return myStarSchemeValidator.isValidSchema(uri)
    }

    /**
     * The host names are private and used only by isValidHost. The path constants are public, so
     * other code can build or compare the same paths.
     */
    companion object {
        /**
         * This is compared against URI.host, not the path, so it carries no slash.
         */
        private const val LEAF_PAGE_DEEP_LINK = "page"
        private const val MME_LEAF_PAGE_DEEP_LINK = "appstart.dashboard"
        /**
         * Each path constant starts with "/" because URI.path for "…://page/doors" is "/doors",
         * and getDeepLink compares with exact equality.
         */
        const val TYPE_DOORS = "/doors"
        const val TYPE_WINDOWS = "/windows"
        const val TYPE_SUNROOF = "/sunroof"
        const val TYPE_VEHICLE_ACCESS = "/vehicle-access"
        const val TYPE_AUXHEATING = "/aux-heating"
        const val TYPE_ENGINE = "/engine"
        const val TYPE_VEHICLE_SERVICE = "/service"
        const val TYPE_ALARM = "/alarm"
        const val TYPE_COLLISION = "/collision"
        const val TYPE_VALET_PROTECT = "/valet-protect"
        const val TYPE_CHARGING = "/charging"
        const val TYPE_PRECONDITIONING = "/precon"
        const val TYPE_GEOFENCE = "/geofence"
        /**
         * This is a nested path. The when in getDeepLink needs an exact match, so "/geofence"
         * never matches it by prefix.
         */
        const val TYPE_GEOFENCE_VIOLATIONS = "/geofence/violation"
        const val TYPE_STOLEN_VEHICLE_HELP = "/stolen-vehicle-help"
        const val TYPE_CHINA_WALLBOX = "/wallbox"
        const val TYPE_GENERAL_WALLBOX = "/general-wallbox"
        const val TYPE_SHARE_WALLBOX = "/share-wallbox"
        const val TYPE_INTELLIGENT_ASSISTANT = "/lea"
        const val TYPE_PARKING_ONBOARDING_ACCESSPAY = "/parking-accessandpay"
        const val TYPE_SPA_STORE = "/store-cn"
        const val TYPE_PARKING_NAVIGATE_TO_PROFILE = "/profile"
        const val TYPE_PARKING_OFFSTREET_RESERVATION = "/parking-offstreet-reservation"
        const val TYPE_PARKING_ONSTREET_PAYMENT = "/parking-onstreet-payment"
        const val TYPE_PARKING_TRANSACTION = "/parking-transaction/detail"
        const val TYPE_PARKING_LOT = "/parking-lot"
        const val TYPE_SPA_CONTAINER = "/spa"
        const val TYPE_VEHICLE_FINDER = "/vehicle-find"
        const val TYPE_TRIP_DATA = "/trip-calculatory"
        const val TYPE_MAP_VIEW = "/map"
        const val TYPE_LIGHTS_SETTINGS = "/light-setting"
        const val TYPE_ROUTE_SETTINGS = "/route-setting"
        const val TYPE_VEHICLE_SETTINGS = "/vehicle-setting"
        const val TYPE_VEHICLE_DISPLAYS = "/vehicle-display"
        const val TYPE_REMOTE_SOFTWARE_UPDATE = "/vehicle-software-update"
        const val TYPE_TIRE_PRESSURE = "/tire-pressure"
        const val TYPE_CHARGING_STATION = "/charging-station"
        const val TYPE_APP_CONFIGURATOR = "/app-configurator"
        const val TYPE_ECO_HOME = "/eco-home"
        const val TYPE_ECO_SCORE = "/eco-score"
        const val TYPE_CAMERA = "/camera"
        const val TYPE_SPEECH_COMMAND = "/speech-command"
        const val TYPE_12V_BATTERY = "/12v-battery"
        const val TYPE_SPEED_ALERT = "/speed-alert"
        /**
         * This constant only wraps across two lines; its value is still one path compared whole.
         */
        const val TYPE_CHINA_CHARGING_RESERVATION_DETAIL =
            "/charging-reservation-cn/reservation_detail"
        const val TYPE_CHINA_CHARGING_ADVANCED_SETTING = "/charging-cn/advanced_setting"
        const val TYPE_BETA_PROGRAM = "/beta-program"
        const val TYPE_BETA_PROGRAM_FEEDBACK = "/beta-program/feedback"
        const val TYPE_BETA_PROGRAM_CTA = "/beta-program/cta"
        const val TYPE_EMERGENCY_KEY_DEACTIVATION = "/emergencykeydeactivation"
        const val TYPE_DIGITAL_KEY_HANDOVER = "/digitalkeyhandover"
        const val TYPE_DIGITAL_CAR_KEY = "/digitalcarkey"
        /**
         * The capital "P" matters, since path matching is case-sensitive.
         */
        const val TYPE_SIRIUS_XM = "/sxm-leafPage"
        const val TYPE_BETA_PROGRAM_SUNDOWN = "/beta-program/sundown"
        const val TYPE_ROUTINES_LANDING = "/myai"
        const val TYPE_LEGAL_INSPECTION = "/legal-inspection"
        const val TYPE_NEXT_SERVICE = "/next-maintenance-service"
        const val TYPE_MOBILO = "/mobilo"
        const val TYPE_WARRANTY = "/warranty"
        const val TYPE_HV_BATTERY_CALIBRATION = "/hv-battery"
        const val TYPE_BOOKING = "/booking"
        const val TYPE_OCCUPANT_PRESENCE_DETECTION = "/opd"
        const val TYPE_FEATURE_HIGHLIGHTS = "/feature-highlights"
    }
}
