/*
 * Turns charging-pool responses from the generated API models into ChargingPoint domain objects,
 * and maps many API enums to domain enums and back. Three createPool overloads handle three
 * response shapes. ApiPoolV5 and ApiPoolV2 carry only summaries, so their stations and images stay
 * empty. For ApiPoolWithStationsV2, createStation builds each station and createEvse builds each
 * EVSE, and pool-level lists are passed down as fallbacks when a station or EVSE list is null or
 * empty. None of the functions keep state, so they can be called in any order.
 */
package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAccess
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAddress
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAuthenticationMethod
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAvailability
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAvailabilityStatistic
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiConnector
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiConnectorType
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiContact
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiContentProvider
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiCustomerFeedback
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiEVVehicleType
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiEvse
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiGeoLocation
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiLocalizedName
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPaymentMethod
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoiErrorResponse
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolFeature
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolType
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolV5
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolWithStationsV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiRegularOpeningTime
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiSelectionFilter
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiStationSummary
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiStationV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiSurrounding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPointContact
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingPoolType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationDataOrigin
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationDataOrigin.OriginOverrides
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationPaymentType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType
import com.ixtatia.ris.enterprise.mymap.features.charging.StationAvailabilityStatistic
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Locale

/**
 * Lower bound for LEVEL_3 in convertToChargingSpeed: 150000 and above gives LEVEL_3.
 */
private const val HIGH_CHARGING_MARK = 150000
/**
 * Lower bound for LEVEL_2: values from 50000 to 149999 give LEVEL_2, and anything below gives
 * LEVEL_1.
 */
private const val MEDIUM_CHARGING_MARK = 50000
/**
 * Sentinel used by createEvse for a connector without maxPower, and for an EVSE whose connectors
 * yield no power, so consumers of ChargingEvseData must read a negative maxPower as unknown.
 */
private const val UNKNOWN_MAX_POWER = -1

/**
 * Maps a summary-only pool: stations and images are empty, dataOrigin is null and isOpen24Hours is
 * false. maxPossiblePower comes from the station summaries and chargingSpeed from chargePower
 * through the shared thresholds. isReservable needs both the RESERVABLE method and the
 * MB_HPC_NETWORK feature; a null list counts as not containing either. The hotline contact is the
 * first contact of type HOTLINE, and its phone feeds contactPhoneNumber. The name test for
 * isTeslaStation ignores case and checks both that contact's name and the operator name.
 */
fun createPool(
    pool: ApiPoolV5
) = ChargingPoint(
    identifier = pool.id,
    poolName = pool.localizedNames.getLocalizedString(),
    coordinate = pool.addressGeoLocation.geoLocation.convertTo(),
    address = pool.addressGeoLocation.address?.convertTo(),
    description = pool.localizedDescriptions.getLocalizedString(),
    contact = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo(),
    amountOfAvailableChargingStations = if (pool.evseCount.total > 0) {
        // EVSE counts win whenever the pool reports any EVSE. Example: evseCount total 4,
        // available 2 gives 2 of 4; evseCount total 0 with stationCount 3 total, 1 available gives
        // 1 of 3, and every AC/DC count below is 0.
        pool.evseCount.available
    } else {
        // Station counts are used only when evseCount.total is zero or less.
        pool.stationCount.available
    },
    isUnknown = pool.availability == ApiAvailability.UNKNOWN,
    totalOfChargingStations = if (pool.evseCount.total > 0) {
        pool.evseCount.total
    } else {
        pool.stationCount.total
    },
    stations = emptyList(),
    contentProviderType = pool.contentProvider.name.convertTo(),
    contentProviderLocalizedName = pool.contentProvider.displayName,
    dataOrigin = null,
    maxPossiblePower = pool.stationsSummary.maxPossiblePower(),
    rating = pool.customerFeedback?.rating ?: 0.0,
    amountOfComments = pool.customerFeedback?.numberOfComments ?: 0,
    isRecommended = pool.eqRecommended,
    images = emptyList(),
    isOpen24Hours = false,
    isReservable =
    pool.authenticationMethods?.contains(ApiAuthenticationMethod.RESERVABLE) == true &&
        pool.features?.contains(ApiPoolFeature.MB_HPC_NETWORK) == true,
    contactPhoneNumber = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo()?.phone,
    cpoName = pool.operator?.name,
    nearBy = pool.surroundings?.mapNotNull { it.convertTo() }?.toSet()
        ?: emptySet(),
    chargingSpeed = pool.chargePower.convertToChargingSpeed(),
    isRestricted = pool.access == ApiAccess.RESTRICTED,
    customerFeedback = pool.customerFeedback.convertTo(),
    // Connector counts are only known when the pool reports EVSE counts
    totalAc = if (pool.evseCount.total > 0) pool.evseCount.totalAc else 0,
    availableAc = if (pool.evseCount.total > 0) pool.evseCount.availableAc else 0,
    notAvailableAc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableAc else 0,
    totalDc = if (pool.evseCount.total > 0) pool.evseCount.totalDc else 0,
    availableDc = if (pool.evseCount.total > 0) pool.evseCount.availableDc else 0,
    notAvailableDc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableDc else 0,
    isGreenPool = pool.features?.contains(ApiPoolFeature.GREEN_CHARGING) == true,
    chargingPoolType = pool.poolType.convertTo(),
    poolHasContract = pool.paymentMethods.contains(ApiPaymentMethod.CONTRACT),
    isMbHpcStation = pool.features?.contains(ApiPoolFeature.MB_HPC_NETWORK) == true,
    isMbDealerStation = pool.features?.contains(ApiPoolFeature.MB_DEALERSHIP_LOCATION) == true,
    isTeslaStation = pool.features?.contains(ApiPoolFeature.TESLA_NETWORK) == true ||
        pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
            ?.name?.contains("Tesla", true) == true ||
        pool.operator?.name?.contains("Tesla", true) == true,
    isEvinStation = getIsEvinStation(pool)
)

/**
 * Maps a pool that carries its stations, so most flags are derived from the station list rather
 * than from summaries. isOpen24Hours is true if any station has twentyFourSeven == true; null
 * counts as false. chargingSpeed uses maxPowerInWatt over every connector of every EVSE: no
 * connectors at all gives LEVEL_UNKNOWN, and connectors that all lack the value count as 0, giving
 * LEVEL_1. isRestricted holds if the pool, any station or any EVSE is RESTRICTED. Images without a
 * url are dropped, and each remaining url is used for both PoiDetailImageUrl arguments.
 */
fun createPool(pool: ApiPoolWithStationsV2) = ChargingPoint(
    identifier = pool.id,
    poolName = pool.localizedNames.getLocalizedString(),
    coordinate = pool.addressGeoLocation.geoLocation.convertTo(),
    address = pool.addressGeoLocation.address?.convertTo(),
    description = pool.localizedDescriptions.getLocalizedString(),
    contact = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo(),
    amountOfAvailableChargingStations = if (pool.evseCount.total > 0) {
        pool.evseCount.available
    } else {
        pool.stationCount.available
    },
    isUnknown = pool.availability == ApiAvailability.UNKNOWN,
    totalOfChargingStations = if (pool.evseCount.total > 0) {
        pool.evseCount.total
    } else {
        pool.stationCount.total
    },
    stations = pool.stations.map { createStation(it, pool) },
    contentProviderType = pool.contentProvider.name.convertTo(),
    contentProviderLocalizedName = pool.contentProvider.displayName,
    dataOrigin = mapDataOrigin(pool),
    maxPossiblePower = pool.maxPossiblePower(),
    rating = pool.customerFeedback?.rating ?: 0.0,
    amountOfComments = pool.customerFeedback?.numberOfComments ?: 0,
    isRecommended = pool.eqRecommended,
    images = pool.images.mapNotNull { image -> image.url?.let { PoiDetailImageUrl(it, it) } },
    isOpen24Hours = pool.stations.any { it.twentyFourSeven == true },
    isReservable = pool.authenticationMethods.contains(ApiAuthenticationMethod.RESERVABLE) &&
        pool.features?.contains(ApiPoolFeature.MB_HPC_NETWORK) == true,
    contactPhoneNumber = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo()?.phone,
    cpoName = pool.operator?.name,
    nearBy = pool.surroundings.mapNotNull { it.convertTo() }.toSet(),
    chargingSpeed = pool.stations.flatMap { it.evse.flatMap { it.connectors } }
        .maxOfOrNull { it.maxPowerInWatt ?: 0 }
        ?.convertToChargingSpeed() ?: ChargingStationSpeed.LEVEL_UNKNOWN,
    isRestricted = pool.access == ApiAccess.RESTRICTED ||
        pool.stations.any { it.access == ApiAccess.RESTRICTED } ||
        pool.stations.flatMap { it.evse }.any { it.access == ApiAccess.RESTRICTED },
    customerFeedback = pool.customerFeedback.convertTo(),
    totalAc = if (pool.evseCount.total > 0) pool.evseCount.totalAc else 0,
    availableAc = if (pool.evseCount.total > 0) pool.evseCount.availableAc else 0,
    notAvailableAc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableAc else 0,
    totalDc = if (pool.evseCount.total > 0) pool.evseCount.totalDc else 0,
    availableDc = if (pool.evseCount.total > 0) pool.evseCount.availableDc else 0,
    notAvailableDc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableDc else 0,
    isGreenPool = pool.features?.contains(ApiPoolFeature.GREEN_CHARGING) == true,
    chargingPoolType = pool.poolType.convertTo(),
    poolHasContract = pool.paymentMethods.contains(ApiPaymentMethod.CONTRACT),
    isMbHpcStation = pool.features?.contains(ApiPoolFeature.MB_HPC_NETWORK) == true,
    isMbDealerStation = pool.features?.contains(ApiPoolFeature.MB_DEALERSHIP_LOCATION) == true,
    isTeslaStation = pool.features?.contains(ApiPoolFeature.TESLA_NETWORK) == true ||
        pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
            ?.name?.contains("tesla", true) == true ||
        pool.operator?.name?.contains("tesla", true) == true,
    isEvinStation = getIsEvinStation(pool)
)

/**
 * Maps the older summary-only pool the same way as the ApiPoolV5 overload, except for three
 * fields. Access and authentication methods are not read, so isRestricted, isReservable and
 * isEvinStation are always false here.
 */
fun createPool(
    pool: ApiPoolV2
) = ChargingPoint(
    identifier = pool.id,
    poolName = pool.localizedNames.getLocalizedString(),
    coordinate = pool.addressGeoLocation.geoLocation.convertTo(),
    address = pool.addressGeoLocation.address?.convertTo(),
    description = pool.localizedDescriptions.getLocalizedString(),
    contact = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo(),
    amountOfAvailableChargingStations = if (pool.evseCount.total > 0) {
        pool.evseCount.available
    } else {
        pool.stationCount.available
    },
    isUnknown = pool.availability == ApiAvailability.UNKNOWN,
    totalOfChargingStations = if (pool.evseCount.total > 0) {
        pool.evseCount.total
    } else {
        pool.stationCount.total
    },
    stations = emptyList(),
    contentProviderType = pool.contentProvider.name.convertTo(),
    contentProviderLocalizedName = pool.contentProvider.displayName,
    dataOrigin = null,
    maxPossiblePower = pool.stationsSummary.maxPossiblePower(),
    rating = pool.customerFeedback?.rating ?: 0.0,
    amountOfComments = pool.customerFeedback?.numberOfComments ?: 0,
    isRecommended = pool.eqRecommended,
    images = emptyList(),
    isOpen24Hours = false,
    contactPhoneNumber = pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
        ?.convertTo()?.phone,
    cpoName = pool.operator?.name,
    nearBy = pool.surroundings?.mapNotNull { it.convertTo() }?.toSet()
        ?: emptySet(),
    chargingSpeed = pool.chargePower.convertToChargingSpeed(),
    isRestricted = false,
    customerFeedback = pool.customerFeedback.convertTo(),
    totalAc = if (pool.evseCount.total > 0) pool.evseCount.totalAc else 0,
    availableAc = if (pool.evseCount.total > 0) pool.evseCount.availableAc else 0,
    notAvailableAc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableAc else 0,
    totalDc = if (pool.evseCount.total > 0) pool.evseCount.totalDc else 0,
    availableDc = if (pool.evseCount.total > 0) pool.evseCount.availableDc else 0,
    notAvailableDc = if (pool.evseCount.total > 0) pool.evseCount.notAvailableDc else 0,
    isGreenPool = pool.features?.contains(ApiPoolFeature.GREEN_CHARGING) == true,
    isReservable = false,
    chargingPoolType = pool.poolType.convertTo(),
    poolHasContract = pool.paymentMethods.contains(ApiPaymentMethod.CONTRACT),
    isMbHpcStation = pool.features?.contains(ApiPoolFeature.MB_HPC_NETWORK) == true,
    isMbDealerStation = pool.features?.contains(ApiPoolFeature.MB_DEALERSHIP_LOCATION) == true,
    isTeslaStation = pool.features?.contains(ApiPoolFeature.TESLA_NETWORK) == true ||
        pool.contacts.firstOrNull { it.contactType == ApiContact.ContactType.HOTLINE }
            ?.name?.contains("Tesla", true) == true ||
        pool.operator?.name?.contains("Tesla", true) == true,
    isEvinStation = false
)

/**
 * The when checks the high mark first, so 150000 gives LEVEL_3, 149999 and 50000 give LEVEL_2, and
 * 49999, 0 or any negative value gives LEVEL_1.
 */
private fun Int.convertToChargingSpeed(): ChargingStationSpeed {
    return when {
        this >= HIGH_CHARGING_MARK -> ChargingStationSpeed.LEVEL_3
        this >= MEDIUM_CHARGING_MARK -> ChargingStationSpeed.LEVEL_2
        else -> ChargingStationSpeed.LEVEL_1
    }
}

/**
 * Each list on the station is used only when it is non-null and non-empty; otherwise the pool's
 * list is used. twentyFourSeven falls back only on null, so a station with an explicit false stays
 * false even if the pool says true, and false is the result when both are null.
 */
private fun createStation(
    apiStation: ApiStationV2,
    apiPool: ApiPoolWithStationsV2
): ChargingStationData = ChargingStationData(
    id = apiStation.id,
    name = apiStation.localizedNames.getLocalizedString(),
    evses = apiStation.evse.map {
        // stationPaymentMethods is the station's own list when non-empty, else the pool's.
        // createEvse then prefers the EVSE's list, so payment methods resolve EVSE, then station,
        // then pool.
        createEvse(
            apiEvse = it,
            usePhysicalReference = apiPool.usePhysicalReference,
            stationId = apiStation.id,
            stationPaymentMethods = apiStation.paymentMethods?.takeIf { it.isNotEmpty() }
                ?: apiPool.paymentMethods
        )
    },
    authenticationTypes = (
        apiStation.authenticationMethods?.takeIf { it.isNotEmpty() }
            ?: apiPool.authenticationMethods
        ).map { it.convertTo() },
    paymentTypes = (
        apiStation.paymentMethods?.takeIf { it.isNotEmpty() }
            ?: apiPool.paymentMethods
        ).map { it.convertTo() },
    is24HOpen = apiStation.twentyFourSeven ?: apiPool.twentyFourSeven ?: false,
    statistics = (
        apiStation.availabilityStatistics?.takeIf { it.isNotEmpty() }
            ?: apiPool.availabilityStatistics
        ).map { it.createAvailabilityStatistic() },
    openingTimes = (
        apiStation.regularOpeningTimes?.takeIf { it.isNotEmpty() }
            ?: apiPool.regularOpeningTimes
        ).mapNotNull { it.createOpeningTime() }
)

/**
 * id comes from emspEvseId, while cpoEvseId and the fallback display id come from cpoId. maxPower
 * picks the connector with the highest power, counting missing values as -1. Example: connectors
 * [null, 22000] give 22000, while [null] or no connectors give -1. The physical reference is shown
 * only when usePhysicalReference is true and the reference is non-empty. poolHasContract checks
 * the EVSE's list and the already-resolved station list, so CONTRACT at any of the three levels
 * sets it.
 */
private fun createEvse(
    apiEvse: ApiEvse,
    usePhysicalReference: Boolean,
    stationId: String,
    stationPaymentMethods: List<ApiPaymentMethod>?
): ChargingEvseData = ChargingEvseData(
    id = apiEvse.emspEvseId,
    cpoEvseId = apiEvse.cpoId,
    stationId = stationId,
    stationPaymentTypes = (
        apiEvse.evsePaymentMethods?.takeIf { it.isNotEmpty() }
            ?: stationPaymentMethods
        )?.map { it.convertTo() },
    availability = when (apiEvse.availability) {
        ApiAvailability.AVAILABLE -> EvseAvailability.AVAILABLE
        ApiAvailability.NOT_AVAILABLE -> EvseAvailability.NOT_AVAILABLE
        // OUT_OF_ORDER is folded into UNKNOWN, so the domain value does not distinguish a broken
        // EVSE from one with no status.
        ApiAvailability.UNKNOWN, ApiAvailability.OUT_OF_ORDER -> EvseAvailability.UNKNOWN
    },
    types = apiEvse.connectors.map {
        // Holds plug type, charging mode and maxPower. A missing maxPower becomes UNKNOWN_MAX_POWER,
        // and a missing powerType becomes ChargingMode.UNKNOWN.
        Triple(
            it.connectorType.convertTo(),
            it.powerType?.convertTo() ?: ChargingMode.UNKNOWN,
            it.maxPower ?: UNKNOWN_MAX_POWER
        )
    },
    maxPower = apiEvse.connectors.maxByOrNull { it.maxPower ?: UNKNOWN_MAX_POWER }?.maxPower
        ?: UNKNOWN_MAX_POWER,
    physicalRefOrCpoEvseId = (apiEvse.physicalReference?.notEmptyOrNull()
        ?.takeIf { usePhysicalReference }) ?: apiEvse.cpoId,
    poolHasContract = apiEvse.evsePaymentMethods?.contains(ApiPaymentMethod.CONTRACT) == true ||
        stationPaymentMethods?.contains(ApiPaymentMethod.CONTRACT) == true
)

/**
 * history is passed through unchanged; only the weekday is converted, and a PUBLIC_HOLIDAY entry
 * becomes Day.UNKNOWN.
 */
private fun ApiAvailabilityStatistic.createAvailabilityStatistic() =
    StationAvailabilityStatistic(
        history = this.history,
        weekday = this.weekday.convertTo()
    )

/**
 * from and to are "HH:mm" strings parsed by toMillis, and dayOfWeek is an Int mapped by
 * convertToDay.
 */
private fun ApiRegularOpeningTime.createOpeningTime(): ChargingStationOpeningTimeData? =
    try {
        ChargingStationOpeningTimeData(
            from = this.from.toMillis(),
            to = this.to.toMillis(),
            dayOfWeek = this.dayOfWeek.convertToDay()
        )
    } catch (e: Exception) {
        // Any exception, such as a ParseException from toMillis, yields null, so mapNotNull in
        // createStation drops just this entry instead of failing the whole pool.
        null
    }

/**
 * Uses the pool's own dataOrigin when present. Without one, the content provider's displayName
 * becomes the default origin, with no overrides.
 */
fun mapDataOrigin(pool: ApiPoolWithStationsV2) =
    pool.dataOrigin?.run {
        // Each override entry goes through ifNotNull, and mapNotNull keeps only the entries for
        // which it returns non-null. A null overrides map gives an empty list.
        ChargingStationDataOrigin(
            defaultOrigin = defaultOrigin,
            overrides = overrides?.entries?.mapNotNull { (attribute, providerName) ->
                ifNotNull(attribute, providerName, ::OriginOverrides)
            } ?: emptyList()
        )
    } ?: ChargingStationDataOrigin(
        defaultOrigin = pool.contentProvider.displayName,
        overrides = emptyList()
    )

/**
 * Only the empty string becomes null; a blank string such as " " is returned unchanged.
 */
fun String.notEmptyOrNull() = this.ifEmpty { null }

// Tries the default language, its upper-case form, English, and finally the first entry
fun List<ApiLocalizedName>.getLocalizedString(): String? {
    // The default locale is read on every call, so the result follows the current default locale.
    // Example: with a "de" default the lookup order is "de", "DE", "en", "EN", then the first
    // entry.
    val defaultLocale = Locale.getDefault()
    // Each step skips entries whose text is null or empty. The last step looks only at the first
    // entry, so the result is null if that entry's text is empty, even when later entries have
    // text, and also for an empty list.
    return this.firstOrNull { it.language == defaultLocale.language }?.text?.notEmptyOrNull()
        ?: this.firstOrNull { it.language == defaultLocale.language.uppercase(defaultLocale) }?.text
            ?.notEmptyOrNull()
        ?: this.firstOrNull { it.language == "en" }?.text?.notEmptyOrNull()
        ?: this.firstOrNull { it.language == "EN" }?.text?.notEmptyOrNull()
        ?: this.firstOrNull()?.text?.notEmptyOrNull()
}

/**
 * Latitude is passed first, then longitude.
 */
fun ApiGeoLocation.convertTo() = GeoCoordinate(this.latitude, this.longitude)

/**
 * zipCode maps to postalCode and streetAddress to street; the other fields keep their names.
 */
fun ApiAddress.convertTo() = Address.Factory.create(
    city = this.city,
    countryCode = this.countryCode,
    postalCode = this.zipCode,
    street = this.streetAddress,
    state = this.state
)

/**
 * email becomes mail; every field is copied as is, nulls included.
 */
fun ApiContact.convertTo() = ChargingPointContact(
    name = this.name,
    phone = this.phone,
    mail = this.email,
    website = this.website
)

/**
 * Missing maxPower counts as 0, and an empty list gives 0. Example: summaries with [null, 50000,
 * 11000] give 50000.
 */
fun List<ApiStationSummary>.maxPossiblePower() =
    this.maxByOrNull { it.maxPower ?: 0 }?.maxPower ?: 0

/**
 * Surroundings not listed here map to null. The callers use mapNotNull, so such values are dropped
 * from nearBy rather than failing the mapping.
 */
fun ApiSurrounding.convertTo() = when (this) {
    ApiSurrounding.HOTEL -> ChargingStationNearByType.HOTEL
    ApiSurrounding.RESTAURANT -> ChargingStationNearByType.RESTAURANT
    ApiSurrounding.AIRPORT -> ChargingStationNearByType.AIRPORT
    ApiSurrounding.BUS_STOP -> ChargingStationNearByType.BUSSTOP
    ApiSurrounding.CAFE -> ChargingStationNearByType.CAFE
    ApiSurrounding.CARPOOL_PARKING -> ChargingStationNearByType.CARPOOLPARKING
    ApiSurrounding.CINEMA -> ChargingStationNearByType.CINEMA
    ApiSurrounding.CONVENIENCE_STORE -> ChargingStationNearByType.CONVENIENCESTORE
    ApiSurrounding.FUEL_STATION -> ChargingStationNearByType.FUELSTATION
    ApiSurrounding.MALL -> ChargingStationNearByType.MALL
    ApiSurrounding.MUSEUM -> ChargingStationNearByType.MUSEUM
    ApiSurrounding.NATURE -> ChargingStationNearByType.NATURE
    ApiSurrounding.PARK -> ChargingStationNearByType.PARK
    ApiSurrounding.RECREATION_AREA -> ChargingStationNearByType.RECREATIONAREA
    ApiSurrounding.SPORT -> ChargingStationNearByType.SPORT
    ApiSurrounding.SUPERMARKET -> ChargingStationNearByType.SUPERMARKET
    ApiSurrounding.TAXI_STAND -> ChargingStationNearByType.TAXI
    ApiSurrounding.TOILET -> ChargingStationNearByType.TOILET
    ApiSurrounding.TRAIN_STATION -> ChargingStationNearByType.TRAINSTATION
    ApiSurrounding.WIFI -> ChargingStationNearByType.WIFI
    else -> null
}

/**
 * The receiver is nullable: null and any unlisted value give UNKNOWN, while ON_DRIVEWAY maps to
 * OTHER.
 */
fun ApiPoolType?.convertTo() = when (this) {
    ApiPoolType.PARKING_LOT -> ChargingPoolType.PARKING_LOT
    ApiPoolType.PARKING_GARAGE -> ChargingPoolType.PARKING_GARAGE
    ApiPoolType.UNDERGROUND_GARAGE -> ChargingPoolType.UNDERGROUND_GARAGE
    ApiPoolType.ON_STREET -> ChargingPoolType.ON_STREET
    ApiPoolType.INDOOR -> ChargingPoolType.INDOOR
    ApiPoolType.OUTDOOR -> ChargingPoolType.OUTDOOR
    ApiPoolType.UNMAPPED -> ChargingPoolType.UNMAPPED
    ApiPoolType.ON_DRIVEWAY -> ChargingPoolType.OTHER
    ApiPoolType.UNKNOWN -> ChargingPoolType.UNKNOWN
    null -> ChargingPoolType.UNKNOWN
    else -> ChargingPoolType.UNKNOWN
}

/**
 * A null receiver gives zero comments and a 0.0 rating, so ChargingPoint always has a non-null
 * feedback object.
 */
fun ApiCustomerFeedback?.convertTo() = ChargingCustomerFeedback(
    numberOfComments = this?.numberOfComments ?: 0,
    rating = this?.rating ?: 0.0
)

/**
 * This when has no else branch, so adding a ChargingStationFilter value requires a new branch
 * before it compiles. Most names carry over, but FREECHARGING maps to FORFREE and
 * MB_CHARGE_NETWORK to the long combined filter.
 */
fun ChargingStationFilter.convertTo() = when (this) {
    ChargingStationFilter.PLUGANDCHARGE -> ApiSelectionFilter.PLUGANDCHARGE
    ChargingStationFilter.POWERLEVEL_BETWEEN50AND150 -> ApiSelectionFilter.BETWEEN50AND150
    ChargingStationFilter.POWERLEVEL_LESSTHAN50 -> ApiSelectionFilter.LESSTHAN50
    ChargingStationFilter.POWERLEVEL_MORETHANEQUALS150 -> ApiSelectionFilter.MORETHANEQUALS150
    ChargingStationFilter.MERCEDESMEANDMBUX -> ApiSelectionFilter.MERCEDESMEANDMBUX
    ChargingStationFilter.IONITY -> ApiSelectionFilter.IONITY
    ChargingStationFilter.AVAILABLE -> ApiSelectionFilter.AVAILABLE
    ChargingStationFilter.MERCEDESMBUX -> ApiSelectionFilter.MERCEDESMBUX
    ChargingStationFilter.MBBRANDED -> ApiSelectionFilter.MBBRANDED
    ChargingStationFilter.INTELLIGENTFINDER -> ApiSelectionFilter.INTELLIGENTFINDER
    ChargingStationFilter.MERCEDESMECHARGECARD -> ApiSelectionFilter.MERCEDESMECHARGECARD
    ChargingStationFilter.IONITYUNLIMITED -> ApiSelectionFilter.IONITYUNLIMITED
    ChargingStationFilter.MBRECOMMENDED -> ApiSelectionFilter.MBRECOMMENDED
    ChargingStationFilter.MERCEDESME -> ApiSelectionFilter.MERCEDESME
    ChargingStationFilter.FREECHARGING -> ApiSelectionFilter.FORFREE
    ChargingStationFilter.ELAMBOOKED -> ApiSelectionFilter.ELAMBOOKED
    ChargingStationFilter.ELECTRIFYAMERICA -> ApiSelectionFilter.ELECTRIFYAMERICA
    ChargingStationFilter.RATING -> ApiSelectionFilter.RATING
    ChargingStationFilter.MB_CHARGE_NETWORK -> ApiSelectionFilter.ELAMBOOKEDWITHMERCEDESBENZCHARGINGNETWORK
}

/**
 * Reads the maxPower of every connector of every EVSE, with null counted as 0. A pool with no
 * connectors gives 0. This differs from chargingSpeed in createPool, which reads maxPowerInWatt.
 */
fun ApiPoolWithStationsV2.maxPossiblePower() =
    stations.flatMap { it.evse.flatMap { it.connectors } }.maxOfOrNull { it.maxPower ?: 0 } ?: 0

/**
 * The when has no else branch, so a new API authentication method must get a branch here;
 * PARKNCHARGE maps to ParkNChange.
 */
fun ApiAuthenticationMethod.convertTo() = when (this) {
    ApiAuthenticationMethod.RFID -> ChargingStationAuthenticationType.Rfid
    ApiAuthenticationMethod.REMOTE_START -> ChargingStationAuthenticationType.RemoteStart
    ApiAuthenticationMethod.REMOTE_START_STOP -> ChargingStationAuthenticationType.RemoteStartStop
    ApiAuthenticationMethod.REMOTE_QR_ONLY -> ChargingStationAuthenticationType.RemoteQROnly
    ApiAuthenticationMethod.ISO_15118 -> ChargingStationAuthenticationType.Iso15118
    ApiAuthenticationMethod.DIRECT -> ChargingStationAuthenticationType.Direct
    ApiAuthenticationMethod.NO_AUTHENTICATION -> ChargingStationAuthenticationType.NoAuthentication
    ApiAuthenticationMethod.PARKNCHARGE -> ChargingStationAuthenticationType.ParkNChange
    ApiAuthenticationMethod.TESLA_APP -> ChargingStationAuthenticationType.TeslaApp
    ApiAuthenticationMethod.INTELLIGENT_FINDER -> ChargingStationAuthenticationType.IntelligentFinder
    ApiAuthenticationMethod.RESERVABLE -> ChargingStationAuthenticationType.Reservable
}

/**
 * The when has no else branch, so every API payment method, T_MONEY included, must have a domain
 * counterpart.
 */
fun ApiPaymentMethod.convertTo() = when (this) {
    ApiPaymentMethod.CONTRACT -> ChargingStationPaymentType.Contract
    ApiPaymentMethod.MOBILE -> ChargingStationPaymentType.Mobile
    ApiPaymentMethod.DIRECT -> ChargingStationPaymentType.Direct
    ApiPaymentMethod.NO_PAYMENT -> ChargingStationPaymentType.NoPayment
    ApiPaymentMethod.CREDIT_CARD -> ChargingStationPaymentType.CreditCard
    ApiPaymentMethod.T_MONEY -> ChargingStationPaymentType.TMoney
}

/**
 * Both IEC type 3 variants collapse into TYPE_3. GBT_20234_2 maps to AC_1_PHASE and GBT_20234_3 to
 * DC. Any unlisted connector type gives UNKNOWN.
 */
fun ApiConnectorType.convertTo() = when (this) {
    ApiConnectorType.CHADEMO -> EvsePlugType.CHADEMO
    ApiConnectorType.DOMESTIC_A -> EvsePlugType.DOMESTIC_A
    ApiConnectorType.DOMESTIC_B -> EvsePlugType.DOMESTIC_B
    ApiConnectorType.DOMESTIC_C -> EvsePlugType.DOMESTIC_C
    ApiConnectorType.DOMESTIC_D -> EvsePlugType.DOMESTIC_D
    ApiConnectorType.DOMESTIC_E -> EvsePlugType.DOMESTIC_E
    ApiConnectorType.DOMESTIC_F -> EvsePlugType.DOMESTIC_F
    ApiConnectorType.DOMESTIC_G -> EvsePlugType.DOMESTIC_G
    ApiConnectorType.DOMESTIC_H -> EvsePlugType.DOMESTIC_H
    ApiConnectorType.DOMESTIC_I -> EvsePlugType.DOMESTIC_I
    ApiConnectorType.DOMESTIC_J -> EvsePlugType.DOMESTIC_J
    ApiConnectorType.DOMESTIC_K -> EvsePlugType.DOMESTIC_K
    ApiConnectorType.DOMESTIC_L -> EvsePlugType.DOMESTIC_L
    ApiConnectorType.GBT_20234_2 -> EvsePlugType.AC_1_PHASE
    ApiConnectorType.GBT_20234_3 -> EvsePlugType.DC
    ApiConnectorType.IEC_62196_TYPE_1 -> EvsePlugType.TYPE_1
    ApiConnectorType.IEC_62196_TYPE_1_COMBO -> EvsePlugType.TYPE_1_COMBO
    ApiConnectorType.IEC_62196_TYPE_2 -> EvsePlugType.TYPE_2
    ApiConnectorType.IEC_62196_TYPE_2_F_COMBO -> EvsePlugType.TYPE_2_COMBO
    ApiConnectorType.IEC_62196_TYPE_3_A -> EvsePlugType.TYPE_3
    ApiConnectorType.IEC_62196_TYPE_3_C -> EvsePlugType.TYPE_3
    ApiConnectorType.SAE_J3400 -> EvsePlugType.NACS_SAE_J3400
    else -> EvsePlugType.UNKNOWN
}

/**
 * AC2 has no domain counterpart and is reported as AC1.
 */
fun ApiConnector.PowerType.convertTo() = when (this) {
    ApiConnector.PowerType.AC1 -> ChargingMode.AC1
    ApiConnector.PowerType.AC3 -> ChargingMode.AC3
    ApiConnector.PowerType.DC -> ChargingMode.DC
    ApiConnector.PowerType.AC2 -> ChargingMode.AC1
    ApiConnector.PowerType.UNKNOWN -> ChargingMode.UNKNOWN
}

/**
 * The domain Day has no holiday value, so PUBLIC_HOLIDAY becomes Day.UNKNOWN.
 */
fun ApiAvailabilityStatistic.Weekday.convertTo() = when (this) {
    ApiAvailabilityStatistic.Weekday.MONDAY -> Day.MONDAY
    ApiAvailabilityStatistic.Weekday.TUESDAY -> Day.TUESDAY
    ApiAvailabilityStatistic.Weekday.WEDNESDAY -> Day.WEDNESDAY
    ApiAvailabilityStatistic.Weekday.THURSDAY -> Day.THURSDAY
    ApiAvailabilityStatistic.Weekday.FRIDAY -> Day.FRIDAY
    ApiAvailabilityStatistic.Weekday.SATURDAY -> Day.SATURDAY
    ApiAvailabilityStatistic.Weekday.SUNDAY -> Day.SUNDAY
    ApiAvailabilityStatistic.Weekday.PUBLIC_HOLIDAY -> Day.UNKNOWN
}

/**
 * A one-to-one mapping; the when over all seven java.time values needs no else branch.
 */
fun DayOfWeek.convertTo() = when (this) {
    DayOfWeek.MONDAY -> Day.MONDAY
    DayOfWeek.TUESDAY -> Day.TUESDAY
    DayOfWeek.WEDNESDAY -> Day.WEDNESDAY
    DayOfWeek.THURSDAY -> Day.THURSDAY
    DayOfWeek.FRIDAY -> Day.FRIDAY
    DayOfWeek.SATURDAY -> Day.SATURDAY
    DayOfWeek.SUNDAY -> Day.SUNDAY
}

/**
 * 1 through 6 map to Monday through Saturday. Every other value, including 7, 0 and negatives,
 * maps to Sunday.
 */
fun Int.convertToDay() = when (this) {
    1 -> Day.MONDAY
    2 -> Day.TUESDAY
    3 -> Day.WEDNESDAY
    4 -> Day.THURSDAY
    5 -> Day.FRIDAY
    6 -> Day.SATURDAY
    else -> Day.SUNDAY
}

/**
 * Returns the value of the matching API enum rather than the enum itself; BATTERY maps to
 * ELECTRIC's value.
 */
fun CapabilityElectricVehicleType.convertTo() = when (this) {
    CapabilityElectricVehicleType.BATTERY -> ApiEVVehicleType.ELECTRIC.value
    CapabilityElectricVehicleType.PLUGIN -> ApiEVVehicleType.PLUGIN.value
    CapabilityElectricVehicleType.HYBRID -> ApiEVVehicleType.HYBRID.value
    CapabilityElectricVehicleType.UNKNOWN -> ApiEVVehicleType.UNKNOWN.value
}

/**
 * Keeps only hour and minute of the input's local time, and ignores its offset and seconds. The
 * Calendar starts at instant 0 in the default zone, then the hour and minute are set. Example:
 * 14:45+02:00 with a UTC default zone gives 14×3600000 + 45×60000 = 53,100,000.
 */
fun OffsetDateTime.convertTo() = Calendar.getInstance().apply {
    timeInMillis = 0L
    set(Calendar.HOUR_OF_DAY, this@convertTo.hour)
    set(Calendar.MINUTE, this@convertTo.minute)
}.timeInMillis

/**
 * Parses with the default time zone, so the result is the local time on the epoch day. Example:
 * "08:30" under UTC gives 30,600,000, and other zones shift it by their offset. Text that does not
 * start with the pattern throws ParseException, which createOpeningTime catches.
 */
@Throws(ParseException::class)
fun String.toMillis() =
    SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this)?.time ?: 0L

/**
 * Both DCS and DCS_FLEET map to DigitalChargingSolutions, and both CHARGEV and ECO map to Unknown,
 * so the mapping is not one-to-one.
 */
fun ApiContentProvider.Name.convertTo() = when (this) {
    ApiContentProvider.Name.CPE -> ContentProviderType.ChargePointEurope
    ApiContentProvider.Name.CPI -> ContentProviderType.ChargePoint
    ApiContentProvider.Name.CPC -> ContentProviderType.ChargePointCanada
    ApiContentProvider.Name.DCS -> ContentProviderType.DigitalChargingSolutions
    ApiContentProvider.Name.NAV -> ContentProviderType.Nav
    ApiContentProvider.Name.NAVINFO -> ContentProviderType.NavInfo
    ApiContentProvider.Name.PSC -> ContentProviderType.Posco
    ApiContentProvider.Name.DAIMLER_AG_TESTINGPURPOSES -> ContentProviderType.DaimlerTest
    ApiContentProvider.Name.GE -> ContentProviderType.GoingElectric
    ApiContentProvider.Name.NCC -> ContentProviderType.Ncc
    ApiContentProvider.Name.HBJ -> ContentProviderType.Hubject
    ApiContentProvider.Name.DCS_FLEET -> ContentProviderType.DigitalChargingSolutions
    ApiContentProvider.Name.CHARGEV, ApiContentProvider.Name.ECO -> ContentProviderType.Unknown
}

/**
 * Not the exact inverse of the mapping above. Unknown maps to ECO, so CHARGEV turns into ECO after
 * a round trip, DCS_FLEET turns into DCS, and two domain types share DAIMLER_AG_TESTINGPURPOSES.
 */
fun ContentProviderType.convertTo(): ApiContentProvider.Name = when (this) {
    ContentProviderType.ChargePoint -> ApiContentProvider.Name.CPI
    ContentProviderType.ChargePointCanada -> ApiContentProvider.Name.CPC
    ContentProviderType.ChargePointEurope -> ApiContentProvider.Name.CPE
    ContentProviderType.DigitalChargingSolutions -> ApiContentProvider.Name.DCS
    ContentProviderType.DaimlerTest -> ApiContentProvider.Name.DAIMLER_AG_TESTINGPURPOSES
    ContentProviderType.GoingElectric -> ApiContentProvider.Name.GE
    ContentProviderType.MercedesBenzJapan -> ApiContentProvider.Name.DAIMLER_AG_TESTINGPURPOSES
    ContentProviderType.NavInfo -> ApiContentProvider.Name.NAVINFO
    ContentProviderType.Nav -> ApiContentProvider.Name.NAV
    ContentProviderType.Posco -> ApiContentProvider.Name.PSC
    ContentProviderType.Ncc -> ApiContentProvider.Name.NCC
    ContentProviderType.Hubject -> ApiContentProvider.Name.HBJ
    ContentProviderType.Unknown -> ApiContentProvider.Name.ECO
}

/**
 * A new Gson instance is used per call. Any parse failure, such as a body that is not valid JSON
 * for ApiPoiErrorResponse, returns null instead of throwing.
 */
fun String.mapToPoiErrorOrNull(): ApiPoiErrorResponse? = try {
    Gson().fromJson(this, ApiPoiErrorResponse::class.java)
} catch (exception: Exception) {
    null
}

/**
 * Takes Any and checks the type at runtime. ApiPoolV5 may have a null method list, which counts as
 * false. Either pool type qualifies if its authentication methods include ISO_15118 or
 * INTELLIGENT_FINDER. Any other type, ApiPoolV2 included, gives false.
 */
fun getIsEvinStation(obc: Any): Boolean {
    return when (obc) {
        is ApiPoolV5 -> {
            obc.authenticationMethods?.contains(ApiAuthenticationMethod.ISO_15118) == true ||
                obc.authenticationMethods?.contains(ApiAuthenticationMethod.INTELLIGENT_FINDER) == true
        }

        is ApiPoolWithStationsV2 -> {
            obc.authenticationMethods.contains(ApiAuthenticationMethod.ISO_15118) ||
                obc.authenticationMethods.contains(ApiAuthenticationMethod.INTELLIGENT_FINDER)
        }

        else -> false
    }
}
