package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Address

/**
 * User addresses are reduced to street, postal code and city; the remaining fields are not shown.
 */
internal fun Address.formatAddress() = toDefaultFormatterAddress().streetPostalAndCity

internal fun com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address.formatAddress() =
    toDefaultFormatterAddress().streetPostalAndCity

/**
 * Only this overload lets callers choose a multi-line layout. It defaults to a single line.
 */
internal fun com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address.formatAddress(withLineBreak: Boolean = false): String =
    toDefaultFormatterAddress().getFormatted(withLineBreak)

internal fun MobilityOptionAddress.formatAddress() = toDefaultFormatterAddress().streetPostalAndCity

/**
 * The state fills both administrativeArea and locality. countryName stays null, so the formatter
 * only gets the country code.
 */
private fun Address.toDefaultFormatterAddress() = com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
    cityOrTown = this.city,
    countryCode = this.countryCode,
    countryName = null,
    administrativeArea = this.state,
    houseNumber = this.houseNumber,
    postalCode = this.zipCode,
    streetName = this.street,
    streetNamePostAddressModifier = null,
    locality = this.state,
    line1 = null,
    line2 = null
)

/**
 * This merchant model maps no house number and no locality; district becomes the administrative
 * area. Keep it in step with the SDK merchant mapping below.
 */
private fun com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address.toDefaultFormatterAddress() =
    com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
        cityOrTown = this.city,
        countryCode = this.countryIsoCode,
        countryName = null,
        administrativeArea = this.district,
        houseNumber = null,
        postalCode = this.zipCode,
        streetName = this.street,
        streetNamePostAddressModifier = null,
        locality = null,
        line1 = null,
        line2 = null
    )

private fun com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address.toDefaultFormatterAddress() =
    com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
        cityOrTown = this.city,
        countryCode = this.countryIsoCode,
        countryName = null,
        administrativeArea = this.district,
        houseNumber = null,
        postalCode = this.zipCode,
        streetName = this.street,
        streetNamePostAddressModifier = null,
        locality = null,
        line1 = null,
        line2 = null
    )

/**
 * Unlike the user address, the state goes only into locality and administrativeArea stays null.
 */
private fun MobilityOptionAddress.toDefaultFormatterAddress() = com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
    cityOrTown = this.city,
    countryCode = this.countryCode,
    countryName = null,
    administrativeArea = null,
    houseNumber = this.houseNumber,
    postalCode = this.zipCode,
    streetName = this.street,
    streetNamePostAddressModifier = null,
    locality = this.state,
    line1 = null,
    line2 = null
)
