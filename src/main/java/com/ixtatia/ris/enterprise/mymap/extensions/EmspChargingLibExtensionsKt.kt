/*
 * Extension functions that turn charging-library types into the app's domain types and pick
 * display text from maps keyed by language. convertToChargingPoint is the main path: it casts the
 * POI details to a pool and fills each ChargingPoint field, calling the smaller converters and
 * getLocalizedString for names and descriptions. Counts come from the EVSE summary when its total
 * is above zero, and from the station summary otherwise. Localized results depend on the JVM
 * default locale at the moment of the call.
 */
package com.ixtatia.ris.enterprise.mymap.extensions

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPointContact
import com.ixtatia.ris.enterprise.mymap.domain.LibPoiWrapper
import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingStation.ChargingStationAccessType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationContact
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ContactType
import java.util.Locale

const val DIGITAL_CHARGING_SOLUTIONS = "DCS"
/**
 * Only the second colon-separated segment is compared, so "x:DCS:1" gives true and a bare "DCS"
 * gives false because it has no second segment.
 */
fun ChargingPoint.isRatingSupportedByEMPS(): Boolean {
    val identifierValues = this.identifier.split(":")
    return if (identifierValues.size > 1) {
        identifierValues[1] == DIGITAL_CHARGING_SOLUTIONS
    } else {
        false
    }
}

fun Poi.convertToChargingPoint(): ChargingPoint {
    // The cast throws ClassCastException when details is not a ChargingStationPool, so only
    // charging-station POIs may be passed here.
    val pool = details as ChargingStationPool
    val name = pool.names.getLocalizedString() ?: title.getLocalizedString()
    // If the EVSE total is 0, the station summary supplies the counts and all AC/DC counts become
    // 0. Availability is unknown when the pool state is Unknown or every counted unit is unknown:
    // with an EVSE total of 4 and 4 unknown, the result is true. Description and hotline contact
    // fall back to the first station's. The hotline field takes the first pool contact of any
    // type.
    return ChargingPoint(
        identifier = identifier,
        name = name,
        position = location.convertTo(),
        address = address?.convertTo(),
        description = pool.description.getLocalizedString()
            ?: pool.stations.firstOrNull()?.description?.getLocalizedString(),
        contact = (pool.contacts.firstOrNull { it.contactType == ContactType.Hotline }
            ?: pool.stations.firstOrNull()?.contacts?.firstOrNull { it.contactType == ContactType.Hotline })?.convertTo(),
        availableStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.available else pool.stationSummary.available,
        isUnknownAvailability = pool.state == ChargingStationState.Unknown || (if (pool.evseSummary.total > 0) pool.evseSummary.unknown else pool.stationSummary.unknown) == (if (pool.evseSummary.total > 0) pool.evseSummary.total else pool.stationSummary.total),
        allStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.total else pool.stationSummary.total,
        stations = pool.stations.map { it.convertTo() },
        providerName = pool.contentProvider?.name?.getLocalizedString(),
        maxPower = pool.maxPossiblePower(),
        averageRating = pool.customerFeedback.rating,
        numberOfRatings = pool.customerFeedback.numberOfComments,
        isRecommended = pool.recommended,
        images = pool.images.map { it.convertTo() },
        is24h = pool.stations.firstOrNull()?.openingTimes?.open24Hours ?: false,
        hotline = pool.contacts.firstOrNull()?.phone?.id,
        operatorName = pool.operator?.name,
        poi = LibPoiWrapper(this),
        nearByTypes = pool.stations.flatMap { it.surroundings }.mapNotNull { it.convertTo() }.toSet(),
        speed = pool.chargingSpeed.convertTo(),
        isPrivateOnly = pool.stations.any { it.accessType == ChargingStationAccessType.Restricted } || pool.stations.flatMap { it.evses }.any { it.accessType == ChargingStationAccessType.Restricted },
        customerFeedback = pool.customerFeedback.convertTo(),
        allAcStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.totalAc else 0,
        availableAcStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.availableAc else 0,
        unknownAcAvailableStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.notAvailableAc else 0,
        allDcStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.totalDc else 0,
        availableDcStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.availableDc else 0,
        unknownDcAvailableStationsCount = if (pool.evseSummary.total > 0) pool.evseSummary.notAvailableDc else 0
    )
}

fun Location.convertTo(): GeoCoordinate {
    return GeoCoordinate(coordinate.latitude, coordinate.longitude)
}

/**
 * The third and fourth positional arguments are passed as null, and the library's state value
 * becomes stateCode.
 */
fun Address.convertTo(): com.ixtatia.ris.enterprise.mymap.domain.Address {
    return com.ixtatia.ris.enterprise.mymap.domain.Address.Factory.create(
        this.city,
        this.countrycode,
        null,
        null,
        housenumber = this.housenumber,
        zipCode = this.zipcode,
        street = this.street,
        stateCode = this.state
    )
}

/**
 * A contact without a phone gets a null hotline.
 */
fun ChargingStationContact.convertTo(): ChargingPointContact {
    return ChargingPointContact(
        name = name,
        hotline = phone?.id,
        email = mail,
        website = website
    )
}

/**
 * The two corners go in as a list, with top-left first and bottom-right second.
 */
fun com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox.convertTo() = BoundingBox(

    listOf(
        Coordinate2D(topLeft.latitude, topLeft.longitude),
        Coordinate2D(bottomRight.latitude, bottomRight.longitude)
    )

)

// Highest connector power over all stations; missing values count as 0
fun ChargingStationPool.maxPossiblePower() = this.stations
    .flatMap { it.evses.flatMap { evse -> evse.connectors.map { connector -> connector.maxPower } } }
    .maxOfOrNull { it ?: 0 } ?: 0

/**
 * Keys are tried in this order: the default language, its upper-case form, "en", "EN", then the
 * map's first value. An empty string counts as missing, so a German default with
 * {"de":"","en":"A"} gives "A". An empty map gives null.
 */
fun Map<String, String>.getLocalizedString(): String? {
    val locale = Locale.getDefault()
    return this[locale.language]?.notEmptyOrNull()
        ?: this[locale.language.uppercase(locale)]?.notEmptyOrNull()
        ?: this["en"]?.notEmptyOrNull()
        ?: this["EN"]?.notEmptyOrNull()
        ?: values.firstOrNull()?.notEmptyOrNull()
}

/**
 * Turns "" into null so that the elvis chain above moves on to the next key.
 */
private fun String.notEmptyOrNull(): String? {
    return if (this.isNotEmpty()) this else null
}

/**
 * Unlike getLocalizedString, this keeps empty strings and never falls back to an arbitrary value,
 * so it returns null when none of the keys match.
 */
fun Map<String, String>.getLocalizedStringIgnoreCaseZh(): String? {
    val locale = Locale.getDefault()
    // Chinese is looked up with an upper-case key
    val language = if(locale.language.equals("zh", ignoreCase = true))  locale.language.uppercase(locale) else locale.language
    // "ZH" is tried before English for every locale, so a French default with {"ZH":"x","en":"y"}
    // returns "x".
    return this[language]
        ?: this["ZH"]
        ?: this["en"]
        ?: this["EN"]
}
