package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day as SdkDay
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant as SdkMerchant

/**
 * The SDK's merchant as the app's screens read it (the way back of [Merchant.mapMerchant]); the
 * SDK's fields the app model has no place for are left out.
 */
fun SdkMerchant.mapMerchant(): Merchant = Merchant(
    id = id,
    legalName = legalName,
    address = Address(
        address.street, address.addressAddition, address.zipCode, address.city, address.district, address.countryIsoCode,
    ),
    region = Region(region.region, region.subRegion),
    coordinates = GeoCoordinates(coordinates.latitude, coordinates.longitude),
    communication = with(communication) { Communication(fax, email, website, facebook, mobile, googlePlus, twitter, phone) },
    openingHours = with(openingHours) {
        OpeningHours(
            monday.mapDay(), tuesday.mapDay(), wednesday.mapDay(), thursday.mapDay(),
            friday.mapDay(), saturday.mapDay(), sunday.mapDay(),
        )
    },
)

private fun SdkDay.mapDay(): Day = Day(openingStatus, periods?.map { Period(it.from, it.until) })
