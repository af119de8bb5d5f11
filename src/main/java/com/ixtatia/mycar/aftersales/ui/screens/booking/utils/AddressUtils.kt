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
 * The state fills both district and state. No country name is given, so the formatter
 * only gets the country code.
 */
private fun Address.toDefaultFormatterAddress() = com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
    city = this.city,
    countryCode = this.countryCode,
    district = this.state,
    houseNumber = this.houseNumber,
    postalCode = this.zipCode,
    street = this.street,
    state = this.state
)

/**
 * This merchant model maps no house number and no state. Keep it in step with the SDK merchant
 * mapping below.
 */
private fun com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address.toDefaultFormatterAddress() =
    com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
        city = this.city,
        countryCode = this.countryIsoCode,
        district = this.district,
        houseNumber = null,
        postalCode = this.zipCode,
        street = this.street,
        state = null
    )

private fun com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address.toDefaultFormatterAddress() =
    com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
        city = this.city,
        countryCode = this.countryIsoCode,
        district = this.district,
        houseNumber = null,
        postalCode = this.zipCode,
        street = this.street,
        state = null
    )

/**
 * Unlike the user address, the state goes only into state and district stays null.
 */
private fun MobilityOptionAddress.toDefaultFormatterAddress() = com.ixtatia.mycar.mapproviderapi.address.Address.Factory.create(
    city = this.city,
    countryCode = this.countryCode,
    district = null,
    houseNumber = this.houseNumber,
    postalCode = this.zipCode,
    street = this.street,
    state = this.state
)
