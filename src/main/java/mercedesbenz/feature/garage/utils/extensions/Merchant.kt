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

/**
 * Roles other than SALES and SERVICE give a null activity. That dealer then gets no offered
 * services and an empty availableActivities list.
 */
@Suppress("LongParameterList")
fun VehicleDealer.mapToDealer(): Dealer {
    val activity =
        when (role) {
            DealerRole.SALES -> DealerActivities.SALES
            DealerRole.SERVICE -> DealerActivities.SERVICE
            else -> null
        }

    val merchant = merchant

    // Null when there are no opening hours or no activity. Otherwise it is a single-element list
    // holding one PASSENGER_CAR service.
    val offerService = merchant?.openingHours?.toOfferedServices(activity)?.let { listOf(it) }
    return Dealer(
        id = dealerId,
        name = merchant?.name,
        branchName = merchant?.nameAddition,
        address = merchant?.address?.toDealerAddress(),
        geo = merchant?.coordinates?.toDealerGeoCoordinates(),
        contact = merchant?.communication?.toDealerContact(),
        offeredServices = offerService,
        availableActivities = listOfNotNull(activity),
    )
}

/**
 * Returns null for a null activity. Both `when` blocks over enums have no else branch, so a new
 * enum value stops this from compiling until it is mapped.
 */
private fun OpeningHours.toOfferedServices(dealerActivities: DealerActivities?) = dealerActivities?.let {
    DealerOfferedService(
        productGroup = DealerProductGroup.PASSENGER_CAR,
        activity =
            when (it) {
                DealerActivities.SALES -> DealerActivity.SALES
                DealerActivities.SERVICE -> DealerActivity.SERVICE
            },
        openingTimeWeekdays =
            DealerOpeningTimeWeekdays(
                monday = monday.toWeekdayInfo(),
                tuesday = tuesday.toWeekdayInfo(),
                wednesday = wednesday.toWeekdayInfo(),
                thursday = thursday.toWeekdayInfo(),
                friday = friday.toWeekdayInfo(),
                saturday = saturday.toWeekdayInfo(),
                sunday = sunday.toWeekdayInfo(),
            ),
    )
}

/**
 * A day without a status becomes null even if it has periods, so the screen omits that day. A
 * period missing either bound is dropped, and a null periods list stays null.
 */
private fun Day.toWeekdayInfo(): DealerOpeningTimeWeekdayInfo? {
    val dayStatus = status ?: return null
    return DealerOpeningTimeWeekdayInfo(
        status =
            when (dayStatus) {
                OpeningStatus.OPEN -> DealerStatus.OPEN
                OpeningStatus.CLOSED -> DealerStatus.CLOSED
            },
        periods =
            periods?.mapNotNull {
                val from = it.from ?: return@mapNotNull null
                val until = it.until ?: return@mapNotNull null
                DealerOpeningTimePeriods(
                    from = from,
                    until = until,
                )
            },
    )
}

private fun Address.toDealerAddress() =
    DealerAddress(
        street = street,
        addressAddition = addressAddition,
        zipCode = zipCode,
        city = city,
        district = district,
        countryIsoCode = countryIsoCode,
    )

/**
 * A missing coordinate becomes 0.0f, which cannot be told apart from a real zero latitude or
 * longitude.
 */
private fun GeoCoordinates.toDealerGeoCoordinates() =
    DealerGeoCoordinates(
        latitude = latitude?.toFloat() ?: 0.0f,
        longitude = longitude?.toFloat() ?: 0.0f,
    )

private fun Communication.toDealerContact() =
    DealerContact(
        phone = this.phone,
        fax = this.fax,
        mobile = this.mobile,
        email = this.email,
        website = this.website,
    )
