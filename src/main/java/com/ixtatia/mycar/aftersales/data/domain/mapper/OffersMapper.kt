package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.offers.Customer
import com.ixtatia.mycar.aftersales.data.domain.model.offers.DocumentType
import com.ixtatia.mycar.aftersales.data.domain.model.offers.GrossNetIndicator
import com.ixtatia.mycar.aftersales.data.domain.model.offers.ItemGroup
import com.ixtatia.mycar.aftersales.data.domain.model.offers.LeadTopic
import com.ixtatia.mycar.aftersales.data.domain.model.offers.Offer
import com.ixtatia.mycar.aftersales.data.domain.model.offers.OfferBundleType
import com.ixtatia.mycar.aftersales.data.domain.model.offers.OfferStatus
import com.ixtatia.mycar.aftersales.data.domain.model.offers.PriceChangeReason
import com.ixtatia.mycar.aftersales.data.domain.model.offers.Vehicle
import com.ixtatia.mycar.aftersales.data.network.models.booking.offers.CustomerEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.offers.ItemGroupEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.offers.OfferEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.offers.VehicleEntity

import java.text.NumberFormat
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale

fun List<OfferEntity>.toDomainObject(): List<Offer> {
    return map { it.toDomainObject() }
}

fun OfferEntity.toDomainObject(): Offer {
    // Any parse failure gives null rather than failing the whole mapping, and validityDate is
    // parsed again in getRemainingDays.
    val sentDateParsed: ZonedDateTime? = runCatching {
        ZonedDateTime.parse(this.sentDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }.getOrNull()
    val validityDateParsed: ZonedDateTime? = runCatching {
        ZonedDateTime.parse(this.validityDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }.getOrNull()
    // A null itemGroups list stays null in the domain offer; it does not become an empty list.
    val itemGroupsMapped = this.itemGroups?.map { it.toDomainObject() }

    return Offer(
        offerNumber,
        uuid,
        locale,
        OfferStatus.from(status),
        creationDate,
        sentDateParsed,
        validityDateParsed,
        customer?.toDomainObject(),
        vehicle?.toDomainObject(),
        itemGroupsMapped,
        DocumentType.from(documentType),
        OfferBundleType.from(offerBundleType),
        GrossNetIndicator.from(grossNetIndicator),
        PriceChangeReason.from(priceChangeReason),
        totalCentralPrice,
        totalCustPrice,
        currency,
        getRemainingDays(),
        formatPrice()
    )
}

fun CustomerEntity.toDomainObject(): Customer {
    return Customer(
        firstName,
        lastName,
        salutation,
        companyName,
        ciamId,
        street,
        streetNumber,
        zipCode,
        city,
        mobile,
        email
    )
}

fun VehicleEntity.toDomainObject(): Vehicle {
    return Vehicle(
        finOrVin,
        licensePlate,
        salesDesignation,
        mileage,
        mileageUnit,
        registrationDate,
        vehicleType
    )
}

fun ItemGroupEntity.toDomainObject(): ItemGroup {
    return ItemGroup(
        id,
        LeadTopic.from(leadTopic),
        description,
        servicePackages,
        leadId,
        creationDate,
        oabCategory,
        sourceSystem,
        status
    )
}

/**
 * Counts whole calendar days between today's start and the validity day's start, so the time of
 * day is ignored. For example, today the 10th and validity on the 12th at 23:00 gives 2, and
 * validity today gives 0. A past date or an unparseable one both give -1.
 */
fun OfferEntity.getRemainingDays(): Int {
    val validityDateParsed = runCatching {
        ZonedDateTime.parse(this.validityDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }.getOrNull() ?: return -1
    return Duration.between(
        ZonedDateTime.now().toLocalDate().atStartOfDay(),
        validityDateParsed.toLocalDate().atStartOfDay()
    ).toDays()
        .toInt().takeIf { it >= 0 } ?: -1
}

/**
 * Digits and symbol placement follow the device's default locale, while the currency comes from
 * the offer's code. For example, 1234.5 with EUR under a German locale gives "1.234,50 €". An
 * unknown currency code makes Currency.getInstance throw IllegalArgumentException.
 */
fun OfferEntity.formatPrice(): String? {
    val price = totalCustPrice
    val currencyValue = currency
    if (price != null && currencyValue != null) {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(currencyValue)
        return format.format(price)
    }
    return null
}

/**
 * Returns null for a null or empty list, and also when no offer passes both the filter and the
 * item group check.
 */
fun List<Offer>?.filterLatestValidOffer(): Offer? {
    if (isNullOrEmpty()) return null

    val wantedBundleTypes =
        setOf(OfferBundleType.BASIC, OfferBundleType.ABO)
    val wantedLeadTopics = setOf(LeadTopic.WITHOUT_CONTRACT, LeadTopic.SERVICE_REMINDER)

    // Keeps only SENT offers whose validity date is strictly in the future (a null validity is
    // dropped) and whose bundle type is BASIC or ABO. Sorting puts false before true, so BASIC
    // comes first, and offers without a sent date come last within each type. For example, with
    // ABO sent on the 5th, BASIC on the 1st and BASIC on the 3rd, the order is BASIC 3rd, BASIC
    // 1st, ABO 5th.
    val offer = this.asSequence()
        .filter { offer ->
            offer.status == OfferStatus.SENT &&
                offer.validityDate?.isAfter(ZonedDateTime.now()) == true &&
                offer.offerBundleType in wantedBundleTypes
        }
        .sortedWith(
            // Basic package prior to abo-package, regardless of send date
            compareBy<Offer> { it.offerBundleType != OfferBundleType.BASIC }
                // then the most recently sent offer first
                .thenByDescending { it.sentDate }
        )
        .firstOrNull {
            // An offer with no item groups matches neither branch and is skipped, so the next
            // offer in sorted order is tried.
            val groups = it.itemGroups ?: emptyList()
            if (groups.size == 1) {
                groups.first().leadTopic in wantedLeadTopics
            } else {
                // include only if an item group with these tags exist, so others are excluded
                groups.any { it.leadTopic in wantedLeadTopics }
            }
        }

    return offer
}
