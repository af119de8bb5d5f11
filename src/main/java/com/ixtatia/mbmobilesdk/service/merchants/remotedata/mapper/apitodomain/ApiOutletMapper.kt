/*
 * Maps a backend outlet to a Merchant. A missing nested object becomes a default domain object
 * with all fields null, not a null field. Activities and day status are matched to the domain
 * enums by name. An activity name with no match is dropped, and a status name with no match
 * becomes null.
 */
package com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOutlet
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOutletOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Communication
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningHours
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningStatus
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Period
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Region
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/**
 * Maps an outlet of the backend to a merchant.
 */
internal object ApiOutletMapper {
    fun mapToDomain(input: ApiOutlet) = Merchant(
        id = input.id,
        name = input.name,
        legalName = input.legalName,
        statusName = input.statusName,
        nameAddition = input.nameAddition,
        address = input.address?.let {
            // Positional arguments follow Address's constructor order. All six are String?, so a
            // swap still compiles but mixes the fields up.
            Address(it.street, it.addressAddition, it.zipCode, it.city, it.district, it.countryIsoCode)
        } ?: Address(),
        region = input.region?.let { Region(it.region, it.subRegion) } ?: Region(),
        coordinates = input.geoCoordinates?.let { GeoCoordinates(it.latitude, it.longitude) } ?: GeoCoordinates(),
        communication = input.communication?.let {
            // The eight String? arguments must keep Communication's constructor order, fax first
            // and phone last.
            Communication(it.fax, it.email, it.website, it.facebook, it.mobile, it.googlePlus, it.twitter, it.phone)
        } ?: Communication(),
        openingHours = input.openingHours?.let {
            // The weekdays go in Monday to Sunday order to match OpeningHours' parameters.
            OpeningHours(
                mapDay(it.MONDAY), mapDay(it.TUESDAY), mapDay(it.WEDNESDAY), mapDay(it.THURSDAY),
                mapDay(it.FRIDAY), mapDay(it.SATURDAY), mapDay(it.SUNDAY)
            )
        } ?: OpeningHours(),
        activities = input.activities?.mapNotNull { activity -> MerchantActivity.entries.firstOrNull { it.name == activity.name } }
    )

    /**
     * A null weekday gives Day(null, null). A status named OPEN maps to OPEN, and any name with no
     * match gives null. The periods are copied as from and until strings.
     */
    private fun mapDay(input: ApiOutletOpeningTimeWeekdayInfo?) = Day(
        input?.status?.let { status -> OpeningStatus.entries.firstOrNull { it.name == status.name } },
        input?.periods?.map { Period(it.from, it.until) }
    )
}
