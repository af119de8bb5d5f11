/*
 * Turns incoming URIs into DeepLink values and remembers the latest one. A URI passes only if its
 * scheme is one of two accepted schemes and its host is one of three accepted hosts, and the two
 * checks are made independently. getDeepLink then picks the variant by scheme first, host second
 * and path last. Successful results go into the shared lastDeepLink field, which
 * resolveDeepLinkIfPossible overwrites but nothing here clears.
 */
package com.ixtatia.mycar.shared.push.deeplink

import android.net.Uri

object DeepLinkResolver {
    private const val DEEPLINK_SCHEME = "rismycar"
    private const val MME_DEEPLINK_SCHEME = "mercedesmeapp"

    // DEEP LINK URLs
    private const val LEAF_PAGE_DEEP_LINK = "page"

    // MME DEEP LINK URLs
    private const val MME_LEAF_PAGE_DEEP_LINK = "appstart.dashboard"

    // TYPES
    private const val TYPE_DOORS = "/doors"
    private const val TYPE_ALARM = "/alarm"
    private const val TYPE_AUXHEATING = "/aux-heating"
    private const val TYPE_COLLISION = "/collision"
    private const val TYPE_ENGINE = "/engine"
    private const val TYPE_GEOFENCE = "/geofence"
    private const val TYPE_GEOFENCE_VIOLATIONS = "/geofence/violation"
    private const val TYPE_PRECONDITIONING = "/precon"
    private const val TYPE_SPEED_ALERT = "/speed-alert"
    private const val TYPE_STOLEN_VEHICLE_HELP = "/stolen-vehicle-help"
    private const val TYPE_SUNROOF = "/sunroof"
    private const val TYPE_VALET_PROTECT = "/valet-protect"
    private const val TYPE_VEHICLE_ACCESS = "/vehicle-access"
    private const val TYPE_VEHICLE_SERVICE = "/service"
    private const val TYPE_WALLBOX = "/wallbox"
    private const val TYPE_WINDOWS = "/windows"
    private const val TYPE_CHARGING = "/charging"
    private const val REACH_ME_DEEP_LINK = "zalridex"

    /**
     * Written only by resolveDeepLinkIfPossible, and only with a non-null result, so an
     * unresolvable URI leaves the previous link in place.
     */
    var lastDeepLink: DeepLink? = null

    fun resolveDeepLinkIfPossible(deepLinkUri: Uri?) {
        val resolvedDeepLink = getResolveDeepLinkIfPossible(deepLinkUri)
        if (resolvedDeepLink != null) {
            lastDeepLink = resolvedDeepLink
        }
    }

    /**
     * Returns the link without storing it. Both checks must pass before getDeepLink runs, and a
     * null URI fails both and yields null.
     */
    fun getResolveDeepLinkIfPossible(deepLinkUri: Uri?): DeepLink? = if (isResolvable(deepLinkUri) && isLeafPageNavigation(deepLinkUri)) {
        getDeepLink(deepLinkUri)
    } else {
        null
    }

    /**
     * Builds a new list on each call. The entries are exact path strings with the leading slash,
     * the same strings compared against the path in getDeepLink.
     */
    fun getListOfTypes(): List<String> = listOf(
        TYPE_DOORS,
        TYPE_WINDOWS,
        TYPE_SUNROOF,
        TYPE_VEHICLE_ACCESS,
        TYPE_AUXHEATING,
        TYPE_ENGINE,
        TYPE_VEHICLE_SERVICE,
        TYPE_ALARM,
        TYPE_COLLISION,
        TYPE_VALET_PROTECT,
        TYPE_SPEED_ALERT,
        TYPE_CHARGING,
        TYPE_PRECONDITIONING,
        TYPE_GEOFENCE,
        TYPE_GEOFENCE_VIOLATIONS,
        TYPE_STOLEN_VEHICLE_HELP
    )

    private fun isResolvable(deepLinkUri: Uri?) = deepLinkUri != null &&
        (deepLinkUri.scheme == DEEPLINK_SCHEME || deepLinkUri.scheme == MME_DEEPLINK_SCHEME)

    private fun isLeafPageNavigation(deepLinkUri: Uri?) = deepLinkUri != null &&
        (deepLinkUri.host == LEAF_PAGE_DEEP_LINK || deepLinkUri.host == MME_LEAF_PAGE_DEEP_LINK || deepLinkUri.host == REACH_ME_DEEP_LINK)

    /**
     * The MME scheme wins over host and path, so an MME-scheme URI whose host is page and whose
     * path is /doors yields MME_DEEPLINK, not DOORS.
     */
    private fun getDeepLink(deepLinkUri: Uri?): DeepLink? = deepLinkUri?.run {
        if (scheme == MME_DEEPLINK_SCHEME) {
            DeepLink(
                type = DeepLink.Type.MME_DEEPLINK,
                finOrVin = getQueryParameter("vin"),
                id = null
            )
        } else if (host == REACH_ME_DEEP_LINK) {
            // Only REACH_ME keeps the full URI string in rawDeepLink; every other branch leaves it
            // at its null default.
            DeepLink(
                type = DeepLink.Type.REACH_ME,
                finOrVin = getQueryParameter("vin"),
                id = null,
                rawDeepLink = toString()
            )
        } else {
            var id: String? = null
            // Paths are compared as whole strings, so /geofence and /geofence/violation map to
            // different types, and a trailing slash such as /doors/ matches nothing.
            val type = when (path) {
                TYPE_DOORS -> DeepLink.Type.DOORS
                TYPE_WINDOWS -> DeepLink.Type.WINDOWS
                TYPE_SUNROOF -> DeepLink.Type.SUNROOF
                TYPE_VEHICLE_ACCESS -> DeepLink.Type.VEHICLE_ACCESS
                TYPE_AUXHEATING -> DeepLink.Type.AUXHEATING
                TYPE_ENGINE -> DeepLink.Type.ENGINE
                TYPE_VEHICLE_SERVICE -> DeepLink.Type.VEHICLE_SERVICE
                TYPE_ALARM -> DeepLink.Type.ALARM
                TYPE_COLLISION -> DeepLink.Type.COLLISION
                TYPE_VALET_PROTECT -> DeepLink.Type.VALET_PROTECT
                TYPE_SPEED_ALERT -> {
                    id = getQueryParameter("id")
                    DeepLink.Type.SPEED_ALERT
                }
                TYPE_WALLBOX -> DeepLink.Type.WALLBOX
                TYPE_CHARGING -> DeepLink.Type.CHARGING
                TYPE_PRECONDITIONING -> DeepLink.Type.PRECONDITIONING
                TYPE_GEOFENCE -> DeepLink.Type.GEOFENCE
                TYPE_GEOFENCE_VIOLATIONS -> {
                    id = getQueryParameter("id")
                    DeepLink.Type.GEOFENCE_VIOLATIONS
                }
                TYPE_STOLEN_VEHICLE_HELP -> DeepLink.Type.STOLEN_VEHICLE_HELP
                else -> null
            }
            // An unknown path leaves type null, so the whole result is null and no link is stored.
            // A missing vin query parameter gives a null finOrVin rather than failing.
            type?.let { it ->
                DeepLink(
                    type = it,
                    finOrVin = getQueryParameter("vin"),
                    id = id
                )
            }
        }
    }

    /**
     * finOrVin and id come straight from query parameters and may be null; type is always set.
     */
    data class DeepLink(
        val finOrVin: String?,
        val id: String?,
        val type: Type,
        val rawDeepLink: String? = null
    ) {
        enum class Type {
            DOORS,
            WINDOWS,
            SUNROOF,
            VEHICLE_ACCESS,
            AUXHEATING,
            ENGINE,
            VEHICLE_SERVICE,
            ALARM,
            COLLISION,
            VALET_PROTECT,
            SPEED_ALERT,
            CHARGING,
            PRECONDITIONING,
            GEOFENCE,
            GEOFENCE_VIOLATIONS,
            MME_DEEPLINK,
            STOLEN_VEHICLE_HELP,
            WALLBOX,
            REACH_ME
        }
    }
}
