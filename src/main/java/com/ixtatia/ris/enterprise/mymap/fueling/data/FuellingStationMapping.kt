/*
 * Converts the fuel-and-pay SDK's station into the map's FuelingStation. The brand is looked up
 * once and drives both the fuel-and-pay flag and the station's brand. Opening hours become text,
 * while the next opening slots and the price update time become epoch milliseconds. Prices,
 * discount campaigns and services are converted by the private helpers and lookups below. The
 * caller supplies the favourite and payment flags, which are copied into the result unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.payment.berthapaysdk.poi.model.ApiDiscountCampaign
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStation
import com.ixtatia.payment.berthapaysdk.poi.model.PriceJson
import com.ixtatia.payment.berthapaysdk.poi.model.RedeemedDiscounts
import com.ixtatia.payment.berthapaysdk.poi.model.Service
import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingBrand
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingExpensiveness
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationBrand
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningSlot
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningTime
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import java.math.BigDecimal
import java.math.MathContext
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Formats times as zero-padded 24-hour text, for example 07:05 or 19:30.
 */
private val openingTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The map's station of the fuel-and-pay SDK's search result. Paying at the pump needs a payment method at the station;
 * with business payment on, also a brand that is a partner of the business flow (a brand the map knows). The
 * station's services are listed as the map's services of the same name. The country is the enum constant named as the
 * address's country in English (DE: GERMANY).
 */
fun FuellingStation.toDomainModel(
    supportsB2BPayment: Boolean,
    isFavoriteStation: Boolean,
    paymentsUnavailable: Boolean = false,
): FuelingStation {
    // Matches brand ids case-insensitively and is null for an unknown brand. With business payment
    // on, a null brand clears supportsFuelAndPay even when payment methods exist; with it off,
    // payment methods alone decide.
    val fuelingBrand = FuelingBrand.entries.firstOrNull { it.id.equals(brandId, ignoreCase = true) }
    // The brand name falls back to the raw brandId when the SDK has no name. An empty campaign
    // list becomes null, and a missing price update time stays null.
    return FuelingStation(
        id = id,
        name = name,
        address = Address.create(
            city = structuredAddress.city,
            countryCode = structuredAddress.countryCode,
            postalCode = structuredAddress.zipcode,
            street = structuredAddress.street,
            addressText = address,
        ),
        coordinates = GeoCoordinate(lat, lng),
        openingTimes = openingHours.map {
            // The day is stored as its enum name; from and to use the HH:mm formatter above.
            FuelingStationOpeningTime(it.day.name, it.from.format(openingTimeFormatter), it.to.format(openingTimeFormatter))
        },
        nextOpeningTimes = nextOpeningTimes.map {
            // Each slot's bounds go through toInstant and become epoch milliseconds.
            FuelingStationOpeningSlot(it.opensAt.toInstant().toEpochMilli(), it.closesAt.toInstant().toEpochMilli())
        },
        isOpened247 = isOpen247,
        supportsFuelAndPay = paymentMethods.isNotEmpty() && (!supportsB2BPayment || fuelingBrand != null),
        prices = prices.map { it.toDomainModel() },
        pricesUpdatedAt = pricesUpdatedAt?.toInstant()?.toEpochMilli(),
        brand = FuelingStationBrand(fuelingBrand, brandName ?: brandId),
        discountCampaigns = discountCampaigns.map { it.toDomainModel() }.ifEmpty { null },
        isFavorite = isFavoriteStation,
        country = FuelingStationCountry.entries.firstOrNull {
            // Kotlin's uppercase uses the invariant locale, so the comparison does not depend on
            // the device language. A country code that matches no constant leaves the country
            // null.
            it.name == Locale("", structuredAddress.countryCode).getDisplayCountry(Locale.ENGLISH).uppercase()
        },
        additionalServices = services.mapNotNull { service -> Service.entries.firstOrNull { it.name == service.name } },
        paymentsUnavailable = paymentsUnavailable,
    )
}

/** [PriceJson.value] counts [PriceJson.denominator]ths of the currency (thousandths when none is given). */
private fun PriceJson.toDomainModel() = FuelingPrice(
    type = FuelingType.get(fuelTypeId),
    expensiveness = expensiveness?.let { FuelingExpensiveness.valueOf(it.name) },
    value = BigDecimal(value).divide(BigDecimal(denominator ?: DEFAULT_DENOMINATOR), MathContext.DECIMAL64),
    currencyCode = isoCurrency.orEmpty(),
)

/**
 * The expiry date is formatted in the default locale's medium date style. Each redeemed discount
 * keeps only its date, and a null list stays null.
 */
private fun ApiDiscountCampaign.toDomainModel() = CampaignDataItem(
    id = id,
    title = title,
    subtitle = subtitle,
    slogan = slogan,
    subSlogan = subslogan,
    description = description,
    expiryDate = expiryDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
    maxNumberOfDiscounts = maxDiscounts,
    discountsRemaining = discountsRemaining,
    redeemedDiscount = redeemedDiscounts?.map { RedeemedDiscounts(it.date) },
    termsAndConditionsUrl = termsAndConditions.url,
)

/**
 * This is the divisor used when a price has no denominator. For example, a value of 1799 gives
 * 1.799, while 1799 with denominator 100 gives 17.99. The division uses DECIMAL64 precision, and
 * an expensiveness name that is not a FuelingExpensiveness constant makes valueOf throw.
 */
private const val DEFAULT_DENOMINATOR = 1000
