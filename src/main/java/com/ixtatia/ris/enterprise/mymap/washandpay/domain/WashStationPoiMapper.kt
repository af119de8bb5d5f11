/*
 * Converts the generated wash-and-pay network models, the list form ApiPoi and the detailed form
 * ApiPoiDetails, into the domain WashStationPoint. Both mapToDomain overloads build address,
 * coordinates, offline flag and opening hours the same way, and both sort offers by price. They
 * differ only in offers: the detailed form keeps each offering's description and VAT, while the
 * list form drops the description and always uses the fallback VAT. The mapper holds no state, so
 * one instance can serve any number of calls.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiPoi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiPoiDetails
import java.util.Locale

class WashStationPoiMapper {

    /**
     * If either latitude or longitude is missing, the point is placed at 0.0, 0.0. A missing
     * address gives a null address. isOffline is true only for status OFFLINE, so a null or other
     * status counts as online.
     */
    fun mapToDomain(apiPoiDetails: ApiPoiDetails): WashStationPoint =
        WashStationPoint(
            id = apiPoiDetails.id,
            title = apiPoiDetails.name,
            address = apiPoiDetails.location.address?.let {
                // The country name is looked up from the code and stored beside it. District is
                // always null here.
                val countryByCountryCode =
                    getCountryByCountryCode(it.countryCode.toString())
                WashingAddress(
                    city = it.city,
                    countryCode = it.countryCode,
                    countryName = countryByCountryCode,
                    district = null,
                    houseNumber = it.houseNumber,
                    postalCode = it.zip,
                    street = it.street
                )
            },
            coordinates = ifNotNull(
                apiPoiDetails.location.point?.lat,
                apiPoiDetails.location.point?.lng
            ) { valueLat, valueLon ->
                GeoCoordinate(
                    latitude = valueLat.toDouble(),
                    longitude = valueLon.toDouble()
                )
            } ?: GeoCoordinate(0.0, 0.0),
            isOffline = apiPoiDetails.status == ApiPoiDetails.Status.OFFLINE,
            openingHours = apiPoiDetails.washOpeningHours?.map {
                OpeningHours(
                    day = it.day,
                    from = it.from,
                    to = it.to
                )
            } ?: emptyList(),
            offers = mapDetailsOffers(apiPoiDetails) ?: emptyList()
        )

    fun mapToDomain(apiPoi: ApiPoi): WashStationPoint =
        WashStationPoint(
            id = apiPoi.id,
            title = apiPoi.name,
            address = apiPoi.location.address?.let {
                val countryByCountryCode =
                    getCountryByCountryCode(it.countryCode.toString())
                WashingAddress(
                    city = it.city,
                    countryCode = it.countryCode,
                    countryName = countryByCountryCode,
                    district = null,
                    houseNumber = it.houseNumber,
                    postalCode = it.zip,
                    street = it.street
                )
            },
            coordinates = ifNotNull(
                apiPoi.location.point?.lat,
                apiPoi.location.point?.lng
            ) { valueLat, valueLon ->
                GeoCoordinate(
                    latitude = valueLat.toDouble(),
                    longitude = valueLon.toDouble()
                )
            } ?: GeoCoordinate(0.0, 0.0),
            isOffline = apiPoi.status == ApiPoi.Status.OFFLINE,
            openingHours = apiPoi.washOpeningHours?.map {
                OpeningHours(
                    day = it.day,
                    from = it.from,
                    to = it.to
                )
            } ?: emptyList(),
            offers = mapOffers(apiPoi) ?: emptyList()
        )

    /**
     * Scans the runtime's available locales for the first whose country equals the code and
     * returns that country's name in the default locale's language, for example "DE" giving
     * "Germany" on an English device. Returns null when the code is null or no locale matches.
     */
    private fun getCountryByCountryCode(iso: String?): String? {
        return iso?.let {
            return Locale.getAvailableLocales().find { locale -> locale.country == it }
                ?.displayCountry
        }
    }

    /**
     * Returns null when the POI lists no offerings, which the caller turns into an empty list.
     * Offers are sorted by amount ascending, and because sortedBy ranks a null amount before any
     * value, unpriced offers come first.
     */
    private fun mapDetailsOffers(apiPoi: ApiPoiDetails): List<WashingOffer>? =
        apiPoi.washProductOfferings?.map {
            // A missing VAT becomes 19 and a missing currency becomes EUR, while a missing amount
            // stays null.
            WashingOffer(
                id = it.id,
                name = it.name,
                description = it.description,
                vat = it.vat ?: FALLBACK_VAT,
                amount = it.price?.amount,
                currency = it.price?.currency ?: FALLBACK_CURRENCY
            )
        }?.sortedBy { offer -> offer.amount }

    /**
     * Same sorting and null handling as mapDetailsOffers, but without description or per-offer
     * VAT.
     */
    private fun mapOffers(apiPoi: ApiPoi): List<WashingOffer>? =
        apiPoi.washProductOfferings?.map {
            WashingOffer(
                id = it.id,
                name = it.name,
                amount = it.price?.amount,
                currency = it.price?.currency ?: FALLBACK_CURRENCY,
                description = null,
                vat = FALLBACK_VAT,
            )
        }?.sortedBy { offer -> offer.amount }

    companion object {
        private const val FALLBACK_CURRENCY = "EUR"
        private const val FALLBACK_VAT = 19
    }
}
