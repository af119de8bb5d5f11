/*
 * Converts network product models into domain products, and later enriches a product with a chosen
 * offer and station. mapToDomain builds the station from the API point of interest and the detail
 * from the API attributes, always with no VAT. applyToDomain copies an existing product and
 * replaces its station and detail. Country names come from a scan of the JVM's installed locales.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiProductAttributes
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiProductAttributesPoi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiProductAttributesPoiLocationAddress
import java.util.Locale

class WashStationProductMapper {

    fun mapToDomain(apiProduct: ApiProduct): WashStationProduct =
        WashStationProduct(
            id = apiProduct.id,
            code = apiProduct.attributes.code,
            name = apiProduct.attributes.name,
            purchaseDate = apiProduct.createdAt,
            expirationDate = apiProduct.attributes.expirationDate,
            washStationPoint = mapWashStationPoint(apiProduct.attributes.poi),
            productDetail = mapProductDetail(apiProduct.attributes)
        )

    /**
     * Only the address and coordinates come from the API. Opening hours and offers start empty,
     * and the point is marked online.
     */
    private fun mapWashStationPoint(poi: ApiProductAttributesPoi): WashStationPoint {
        val address: ApiProductAttributesPoiLocationAddress = poi.location.address
        return WashStationPoint(
            id = poi.id, title = poi.name,
            address = WashingAddress(
                address.city,
                address.countryCode,
                getCountryByCountryCode(address.countryCode),
                null,
                address.houseNumber,
                address.zip,
                address.street
            ),
            coordinates = GeoCoordinate(poi.location.point.lat, poi.location.point.lng),
            openingHours = emptyList(),
            offers = emptyList(),
            isOffline = false
        )
    }

    /**
     * The new detail is always unredeemed. A null offer id or description becomes an empty string
     * or list, while vat, amount and currency pass through unchanged.
     */
    fun applyToDomain(washStationProduct: WashStationProduct, offer: WashingOffer, washStationPoint: WashStationPoint): WashStationProduct {
        return washStationProduct.copy(washStationPoint = washStationPoint, productDetail = WashStationProductDetail(
            productOfferingId = offer.id.orEmpty(),
            description = offer.description.orEmpty(),
            isRedeemed = false,
            vat = offer.vat,
            amount = offer.amount,
            currency = offer.currency
        ))
    }

    private fun mapProductDetail(attributes: ApiProductAttributes): WashStationProductDetail =
        WashStationProductDetail(
            productOfferingId = attributes.poi.productOfferingId,
            description = attributes.description,
            isRedeemed = attributes.isRedeemed,
            vat = null,
            amount = attributes.price.amount,
            currency = attributes.price.currency
        )

    /**
     * Returns the display name, in the default locale's language, of the first installed locale
     * whose country exactly matches the code; with an English default, "DE" yields "Germany". Null
     * input or no match gives null, and matching is case-sensitive, so "de" finds nothing.
     */
    private fun getCountryByCountryCode(iso: String?): String? {
        if (iso == null) {
            return null
        }
        val availableLocales = Locale.getAvailableLocales()
        var locale: Locale? = null
        for (tempLocale in availableLocales) {
            if (tempLocale.country == iso) {
                locale = tempLocale
                break
            }
        }
        return locale?.displayCountry
    }
}
