/*
 * Converts a vehicle-info dealer and its merchant details into the dealer-locator Dealer model, so
 * that dealer-locator code such as toDayOpenings can render it. mapToDealer first maps the dealer
 * role to an activity, and that activity decides whether the merchant's opening hours become an
 * offered service at all. Address, coordinates and contact are each mapped by their own private
 * helper. When the merchant is null, every merchant-derived field stays null, while the id is
 * still set.
 */
package mercedesbenz.feature.garage.utils.extensions

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivity
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerContact
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOfferedService
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimePeriods
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdays
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerProductGroup
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerStatus
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Communication
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningHours
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningStatus
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer

@Suppress("LongParameterList")
fun VehicleDealer.mapToDealer(): Dealer {
    // Only SALES and SERVICE roles get an activity. Any other role gives null, which leaves
    // activities empty and drops the opening hours.
    val activity =
        when (role) {
            DealerRole.SALES -> DealerActivities.SALES
            DealerRole.SERVICE -> DealerActivities.SERVICE
            else -> null
        }

    val merchant = merchant

    // Yields at most one service. It is null when the merchant, its opening hours or the activity
    // is missing, and orEmpty below then gives an empty list.
    val offerService = merchant?.openingHours?.toOfferedServices(activity)?.let { listOf(it) }
    return Dealer(
        id = dealerId,
        name = merchant?.name,
        name2 = merchant?.nameAddition,
        address = merchant?.address?.toDealerAddress(),
        geoCoordinates = merchant?.coordinates?.toDealerGeoCoordinates(),
        contact = merchant?.communication?.toDealerContact(),
        offeredServices = offerService.orEmpty(),
        activities = listOfNotNull(activity),
    )
}

/**
 * Returns null when there is no activity. Otherwise the product group is always PASSENGER_CAR, and
 * the activity enum is switched into its DealerActivity counterpart.
 */
private fun OpeningHours.toOfferedServices(dealerActivities: DealerActivities?) = dealerActivities?.let {
    DealerOfferedService(
        productGroup = DealerProductGroup.PASSENGER_CAR,
        activity =
            when (it) {
                DealerActivities.SALES -> DealerActivity.SALES
                DealerActivities.SERVICE -> DealerActivity.SERVICE
            },
        openingTime =
            DealerOpeningTimeWeekdays(
                mon = monday.toWeekdayInfo(),
                tue = tuesday.toWeekdayInfo(),
                wed = wednesday.toWeekdayInfo(),
                thu = thursday.toWeekdayInfo(),
                fri = friday.toWeekdayInfo(),
                sat = saturday.toWeekdayInfo(),
                sun = sunday.toWeekdayInfo(),
            ),
    )
}

private fun Day.toWeekdayInfo(): DealerOpeningTimeWeekdayInfo? {
    // A day with no opening status becomes null, so toDayOpenings leaves it out and toTimeString
    // shows "-".
    val dayStatus = openingStatus ?: return null
    return DealerOpeningTimeWeekdayInfo(
        status =
            when (dayStatus) {
                OpeningStatus.OPEN -> DealerStatus.OPEN
                OpeningStatus.CLOSED -> DealerStatus.CLOSED
            },
        time =
            periods.orEmpty().mapNotNull {
                val from = it.from ?: return@mapNotNull null
                val until = it.until ?: return@mapNotNull null
                DealerOpeningTimePeriods(
                    from = from,
                    to = until,
                )
            },
    )
}

/**
 * The street is carried into the address field. The other fields copy across by name.
 */
private fun Address.toDealerAddress() =
    DealerAddress(
        address = street,
        zipCode = zipCode,
        city = city,
        countryIsoCode = countryIsoCode,
    )

private fun GeoCoordinates.toDealerGeoCoordinates() =
    DealerGeoCoordinates(
        latitude = latitude?.toFloat() ?: 0.0f,
        longitude = longitude?.toFloat() ?: 0.0f,
    )

private fun Communication.toDealerContact() =
    DealerContact(
        phoneNumber = this.phone,
        faxNumber = this.fax,
        mobileNumber = this.mobile,
        email = this.email,
        homepage = this.website,
    )
