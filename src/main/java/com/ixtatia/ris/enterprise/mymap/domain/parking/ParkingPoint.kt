/*
 * Maps on-street, off-street and real-time spot responses from the parking library into the single
 * ParkingPoint model, and ParkingPoints on into off-street map icon data. Each spot type's
 * convertTo fills the shared fields and sets its own ParkingSpotsType plus the matching
 * sub-object: onStreetPoint, offStreetPoint or realTimeParkingPoint. Smaller extensions convert
 * coordinates, addresses, payment methods, opening times, contacts and image URLs along the way.
 * ParkingSpotDetailResponse.convertTo decides which spot list a detail response is read from.
 * Missing coordinates become INVALID_GEOCOORDINATE, so coordinate is never null.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import java.io.Serializable
import android.text.SpannableString
import com.ixtatia.mmparkinglib.offstreet.network.response.BookingApi
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpot
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingAddress
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetCoordinates
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpot
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotIndicator
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingDetails
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeSpot
import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentMethodTypePair
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import java.util.Locale

/**
 * Implements Serializable, so every field's runtime type must also be serializable, or Java
 * serialization fails when the point is written. Only paymentDuration, stopPayment, startPayment
 * and imageUrls can change after conversion.
 */
data class ParkingPoint(
    val type: ParkingSpotsType,
    val name: String? = null,
    val identifier: String?,
    val providerData: String? = null,
    val coordinate: GeoCoordinate,
    val address: Address?,
    val availableParkingSpots: Int,
    val totalParkingSpots: Int?,
    val merchantTocURL: String? = null,
    val paymentProvider: String? = null,
    val paymentMethods: List<ParkingMethodTypes>? = null,
    val parkingCostText: List<String>? = null,
    val offStreetPoint: ParkingOffStreetPoint? = null,
    val onStreetPoint: ParkingOnStreetPoint? = null,
    val realTimeParkingPoint: RealTimeParkingPoint? = null,
    var paymentDuration: String? = null,
    var stopPayment: Boolean = false,
    var startPayment: Boolean = false,
    var imageUrls: List<PoiDetailImageUrl>? = null
) : Serializable

const val SIZE_M = "M"
const val SIZE_L = "L"
const val SIZE_XL = "XL"

/**
 * Fallback the converters use when a spot carries no coordinates.
 */
val INVALID_GEOCOORDINATE = GeoCoordinate(0.0, 0.0)

/**
 * Reads only the first on-street spot, and OnStreetSpot.convertTo never returns null, so that spot
 * wins whenever the list has one. The first off-street spot is used only when the on-street list
 * is null or empty. The result is null when both are null or empty, and every later spot is
 * ignored.
 */
fun ParkingSpotDetailResponse.convertTo(): ParkingPoint? {
    onStreetSpots?.firstOrNull()?.let {
        it.convertTo()?.let {
            return it
        }
    }
    offStreetSpots?.firstOrNull()?.let {
        return it.convertTo()
    }
    return null
}

/**
 * With no real-time data, available spots fall to 0, and an unknown total also becomes 0. Merchant
 * terms link and provider name come from the first payment provider only. Payment methods without
 * a type are dropped. isPaymentAllowed is null when there is no payment API or provider list, and
 * false when the list is empty.
 */
fun OnStreetSpot.convertTo(): ParkingPoint =
        ParkingPoint(
                type = ParkingSpotsType.ONSTREET,
                name = street,
                identifier = spotId,
                providerData = providerData?.provider,
                coordinate = geometry?.centerCoordinate?.convertTo() ?: INVALID_GEOCOORDINATE,
                address = getAddress(),
                availableParkingSpots = realTime?.freeCapacity ?: 0,
                totalParkingSpots = totalCapacity ?: 0,
                merchantTocURL = paymentApi?.providers?.firstOrNull()?.merchantTocLink,
                paymentProvider = paymentApi?.providers?.firstOrNull()?.name,
                paymentMethods = payment?.paymentMethods?.getPaymentMethods()?.filterNotNull(),
                parkingCostText = priceSchema?.text?.toMutableList(),
                onStreetPoint = ParkingOnStreetPoint(
                        polyLine = getPolyline(),
                        probability = getProbability(),
                        pricePerHour = priceSchema?.pricePerHour,
                        isPaymentAllowed = paymentApi?.providers?.isNotEmpty(),
                        openingHours = openingHours?.toMutableList()
                ),
                imageUrls = highResolutionImagesUrls?.run { convertTo() }
        )

/**
 * Real-time spots report no capacity, so both counts are fixed at 0. The degrading timestamps and
 * slot size go into realTimeParkingPoint, and the numeric spotId becomes the string identifier.
 */
fun RealTimeSpot.convertTo(): ParkingPoint =
        ParkingPoint(
                type = ParkingSpotsType.REALTIME,
                identifier = spotId.toString(),
                coordinate = coordinate.convertTo(),
                address = details.getAddress(),
                availableParkingSpots = 0,
                totalParkingSpots = 0,
                realTimeParkingPoint = RealTimeParkingPoint(degradingTimestamps, getSlotSize())
        )

/**
 * Available spaces fall to 0 when unknown, but totalParkingSpots stays null here rather than 0 as
 * on-street. Opening times are rebuilt through ParkingOpenTimeHelper. isBookingAllowed and
 * isPaymentAllowed are null without a provider list and false with an empty one. Booking name and
 * details are taken from the first booking provider only.
 */
fun OffStreetSpot.convertTo(): ParkingPoint =
        ParkingPoint(
                type = ParkingSpotsType.OFFSTREET,
                identifier = spotId,
                name = name,
                providerData = providerData?.provider,
                coordinate = position?.coordinates?.run { convertTo() }
                        ?: INVALID_GEOCOORDINATE,
                address = position?.address?.run { convertTo() },
                availableParkingSpots = parkingDetails?.parkingAvailabilities?.freeSpaces
                        ?: 0,
                totalParkingSpots = parkingDetails?.parkingAvailabilities?.totalSpaces,
                merchantTocURL = offStreetPaymentApi?.providers?.firstOrNull()?.merchantTocLink,
                paymentProvider = offStreetPaymentApi?.providers?.firstOrNull()?.name,
                paymentMethods = parkingDetails?.payment?.paymentMethodTypes?.getPaymentMethods()?.filterNotNull(),
                parkingCostText = parkingDetails?.payment?.text?.toMutableList(),
                offStreetPoint = ParkingOffStreetPoint(
                        autoEnabled = autoEnabled,
                        surface = parkingDetails?.surface,
                        brandName = brand,
                        brandImage = brandImage,
                        restriction = restriction?.toMutableList(),
                        contact = getParkingContact(),
                        openNow = parkingDetails?.businessHours?.openNow,
                        infrastructure = parkingDetails?.infrastructure?.toMutableList(),
                        openAllDay = parkingDetails?.businessHours?.openAllDay,
                        openingTimes = getParkingTime(),
                        vacancy = parkingDetails?.parkingAvailabilities?.vacancyLevel,
                        vacancyText = parkingDetails?.parkingAvailabilities?.vacancyLevelText,
                        isBookingAllowed = bookingApi?.providers?.isNotEmpty(),
                        bookingProviderName = bookingApi?.providers?.firstOrNull()?.name,
                        maxEntranceHeight = parkingDetails?.size?.maxHeightText,
                        bookingProvidersDetails = bookingApi?.getBookingProviderDetails(),
                        pricePerHourWithCurrency = parkingDetails?.payment?.firstHourPriceTariff,
                        paymentMethodsText = parkingDetails?.payment?.methodsText,
                        parkingSpotTimeZoneText = parkingDetails?.timeZoneText,
                        isPaymentAllowed = offStreetPaymentApi?.providers?.isNotEmpty(),
                        isAvpSupported = isSpotContainsAvpDetails
                ),
                imageUrls = parkingDetails?.highResolutionImagesUrls?.run { convertTo() }
        )

/**
 * Returns null when the provider list is null or empty. Otherwise only the first provider's fields
 * are copied, in the positional order BookingProvidersDetails expects.
 */
private fun BookingApi.getBookingProviderDetails(): BookingProvidersDetails? {
    val bookingProviders = this.providers
    return if (bookingProviders != null) {
        val bookingProvider = bookingProviders.firstOrNull()
        if (bookingProvider != null) {
            BookingProvidersDetails(
                    bookingProvider.cancellationNoticeInHoursAndMinutes.convertTo(),
                    bookingProvider.id,
                    bookingProvider.name,
                    bookingProvider.provider,
                    bookingProvider.merchantTocLink,
                    bookingProvider.restrictionDays,
                    bookingProvider.restrictionText
            )
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Address.create takes these values by position: city, country code, country, region, street
 * number, postcode, street. Several are strings, so a reordered argument still compiles but fills
 * the wrong field.
 */
fun OnStreetSpot.getAddress(): Address = Address.create(
        city,
        countryCode,
        country,
        region,
        streetNo,
        postcode,
        street,
        state = state
)

fun RealTimeParkingDetails.getAddress(): Address = Address.create(
        city,
        country,
        country,
        source,
        houseNumber,
        postcode,
        street,
        state = ""
)

/**
 * Gives an empty list when the geometry or its polyline is missing, keeping the point order of the
 * response.
 */
fun OnStreetSpot.getPolyline(): List<GeoCoordinate> =
        geometry?.polyline?.map { GeoCoordinate(it.latitude, it.longitude) } ?: listOf()

/**
 * A null real-time block, a null indicator or any other value maps to UNKNOWN.
 */
fun OnStreetSpot.getProbability() = when (realTime?.indicator) {
    OnStreetSpotIndicator.OnstreetSpotIndicator_HIGH -> ParkingOnStreetAvailability.HIGH
    OnStreetSpotIndicator.OnstreetSpotIndicator_MID -> ParkingOnStreetAvailability.MEDIUM
    OnStreetSpotIndicator.OnstreetSpotIndicator_LOW -> ParkingOnStreetAvailability.LOW
    else -> ParkingOnStreetAvailability.UNKNOWN
}

/**
 * Compares against the SIZE_ constants exactly. A null or unmatched size falls to S.
 */
fun RealTimeSpot.getSlotSize(): ParkingSlotSize = when (size) {
    SIZE_M -> ParkingSlotSize.M
    SIZE_L -> ParkingSlotSize.L
    SIZE_XL -> ParkingSlotSize.L
    else -> ParkingSlotSize.S
}

fun OnStreetCoordinates.convertTo() = GeoCoordinate(this.latitude, this.longitude)
fun ParkingCoordinates.convertTo() = GeoCoordinate(this.latitude, this.longitude)
fun ParkingAddress.convertTo(): Address = Address.create(
        this.city,
        this.countryCode,
        this.country,
        this.region,
        this.streetNo,
        this.postalCode,
        this.street,
        state = this.state
)

/**
 * Points without an off-street sub-object give null surface, vacancy, vacancy text and price, and
 * false autoEnabled. The AVP flag is true only when the caller allows it and the spot reports AVP
 * support.
 */
fun ParkingPoint.convertTo(isAvpAllowed: Boolean = false) = ParkingOffStreetIconData(
        this.type,
        this.availableParkingSpots,
        this.totalParkingSpots,
        this.offStreetPoint?.surface?.lowercase(Locale.getDefault()),
        this.offStreetPoint?.autoEnabled ?: false,
        this.offStreetPoint?.vacancy,
        this.offStreetPoint?.vacancyText,
        this.offStreetPoint?.pricePerHourWithCurrency,
        isAvpAllowed && (this.offStreetPoint?.isAvpSupported ?: false)
)

/**
 * Keeps the list's size and order. Entries with a null type become null rather than being removed,
 * so callers apply filterNotNull.
 */
fun List<ParkingPaymentMethodTypePair>.getPaymentMethods() =
        map { paymentMethod ->
            paymentMethod.type?.let {
                ParkingMethodTypes(paymentMethod.text, it.convertTo())
            }
        }

/**
 * Builds a new helper on each call and reads parkingDetails at that moment.
 */
fun OffStreetSpot.getParkingTime(): List<ParkingSpotOpeningTimeData> =
        ParkingOpenTimeHelper(parkingDetails).getParkingTime()

/**
 * The contact text is produced from the brand and the parking details together.
 */
fun OffStreetSpot.getParkingContact(): SpannableString? =
        ParkingPointContact(
                brand,
                parkingDetails
        ).getText()

/**
 * Each URL becomes the full-size image with no thumbnail, in the same order as the input list.
 */
fun List<String>.convertTo(): List<PoiDetailImageUrl> {
    return this.map { imageUrl ->
        PoiDetailImageUrl(
                thumbnailUrlString = null,
                urlString = imageUrl
        )
    }
}
