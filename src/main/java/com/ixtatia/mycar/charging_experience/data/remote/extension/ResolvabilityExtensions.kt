/*
 * Decides whether a search result can be shown as a two-line address and rewrites it into that
 * form. isResolvableWith rejects broad region types and then tries to build the two lines.
 * normalizedWith throws when no two-line address can be built, so callers check resolvability
 * first.
 */
package com.ixtatia.mycar.charging_experience.data.remote.extension

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.AddressInfo
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

internal fun AddressInfo.toTwoLineAddressOrNull(base: LocationSearchResult?): TwoLineAddress? {
    val street = this.street?.takeIf { it.isNotBlank() }
    val house = this.houseNumber?.takeIf { it.isNotBlank() }

    // Line one needs a street, or failing that a non-blank POI name; without either the result is
    // null.
    val line1 = (if (street != null) {
        listOfNotNull(street, house).joinToString(" ")
    } else {
        base?.poiName?.takeIf { it.isNotBlank() }
    }) ?: return null

    val city = this.city?.takeIf { it.isNotBlank() } ?: this.district?.takeIf { it.isNotBlank() }
    val postal = this.postalCode?.takeIf { it.isNotBlank() }
    val line2 = listOfNotNull(postal, city).joinToString(" ").trim()

    // A city or district is required, so a postal code alone gives null. For example, street
    // "Elm", house "4", postal code "1000" and city "Lyon" give "Elm 4" and "1000 Lyon".
    return if (city != null && line2.isNotBlank()) TwoLineAddress(line1.trim(), line2) else null
}

internal fun LocationSearchResult.isResolvableWith(info: AddressInfo?): Boolean {
    // Types are matched as substrings, so any type containing "locality", such as "sublocality",
    // is also rejected.
    val t = (resultType ?: "").lowercase()
    if (t.contains("country") ||
        t.contains("administrative_area_level_1") ||
        t.contains("administrative_area_level_2") ||
        t.contains("locality")
    ) return false
    return info?.toTwoLineAddressOrNull(this) != null
}

internal fun LocationSearchResult.normalizedWith(
    info: AddressInfo,
    center: GeoCoordinate
): LocationSearchResult {
    val two = info.toTwoLineAddressOrNull(this)
        ?: throw IllegalStateException("normalizedWith() requiere AddressInfo resoluble")
    val addr = "${two.line1}\n${two.line2}"
    val nm = this.poiName ?: this.name
    // The coordinates become the given center, and the stored formatted address is set to the new
    // two-line text.
    return copy(
        address = addr,
        latitude = center.latitude,
        longitude = center.longitude,
        name = nm,
        addressInfo = info.copy(formatted = addr)
    )
}
