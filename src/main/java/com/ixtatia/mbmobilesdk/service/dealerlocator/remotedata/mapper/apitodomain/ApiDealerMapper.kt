/*
 * Turns a dealer from the search answer into the domain Dealer. A nested API object becomes its
 * domain counterpart only when it is present, so a missing address, distance, contact or
 * coordinate stays null, and a missing list becomes empty. Enum values cross by constant name: an
 * unmatched name becomes UNKNOWN or is dropped, depending on the field. Offered services use the
 * private contact and opening-hours helpers. The Dealer's openingHours is never set here and keeps
 * its null default.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiActivity
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealer
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealerOpeningTimeWeekdays
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiOfferedServiceContact
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivity
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAirDistance
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerContact
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerDistanceUnit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOfferedService
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimePeriods
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdays
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerStatus

internal object ApiDealerMapper : ApiToDomainMapper<ApiDealer, Dealer> {

    /**
     * An activity whose name has no DealerActivities constant is dropped rather than mapped. A
     * dealer listing SALES and one unmatched activity therefore ends up with only SALES.
     */
    override fun mapToDomain(input: ApiDealer) = Dealer(
        id = input.id,
        name = input.name,
        name2 = input.name2,
        address = input.address?.let { DealerAddress(it.street, it.zipCode, it.city, it.countryIsoCode) },
        airDistance = input.airDistance?.let {
            // The display text and the numeric value come from separate API fields. The unit is
            // matched by name: API KM gives KM, and a name with no domain constant gives UNKNOWN.
            DealerAirDistance(
                value = it.displayValue,
                valueAsDouble = it.value.toDouble(),
                unit = DealerDistanceUnit.entries.firstOrNull { unit -> unit.name == it.unit.name } ?: DealerDistanceUnit.UNKNOWN
            )
        },
        contact = input.contact?.let { DealerContact(it.phone, it.fax, it.email, it.mobile, it.website) },
        geoCoordinates = input.geoCoordinates?.let { DealerGeoCoordinates(it.latitude, it.longitude) },
        activities = input.activities.orEmpty().mapNotNull { activity ->
            DealerActivities.entries.firstOrNull { it.name == activity.name }
        },
        offeredServices = input.offeredServices.orEmpty().map { service ->
            DealerOfferedService(
                productGroup = ApiDealerProductGroupMapper.mapToDomain(service.productGroup),
                activity = when (service.activity) {
                    // The when has no else branch, so adding a constant to ApiActivity stops this
                    // from compiling until the new constant is mapped here.
                    ApiActivity.SALES -> DealerActivity.SALES
                    ApiActivity.SERVICE -> DealerActivity.SERVICE
                    ApiActivity.UNKNOWN -> DealerActivity.UNKNOWN
                },
                contact = service.contact?.let(::mapContact),
                openingTime = service.openingHours?.let(::mapOpeningHours)
            )
        }
    )

    /**
     * Offered-service contacts carry only phone, email and mobile, so fax and homepage stay null
     * in the result.
     */
    private fun mapContact(contact: ApiOfferedServiceContact) =
        DealerContact(phoneNumber = contact.phone, email = contact.email, mobileNumber = contact.mobile)

    /**
     * Each weekday is mapped only when it is present; a day the API omits stays null rather than
     * becoming CLOSED.
     */
    private fun mapOpeningHours(hours: ApiDealerOpeningTimeWeekdays) = DealerOpeningTimeWeekdays(
        mon = hours.monday?.let(::mapDay),
        tue = hours.tuesday?.let(::mapDay),
        wed = hours.wednesday?.let(::mapDay),
        thu = hours.thursday?.let(::mapDay),
        fri = hours.friday?.let(::mapDay),
        sat = hours.saturday?.let(::mapDay),
        sun = hours.sunday?.let(::mapDay)
    )

    /**
     * Any status other than OPEN becomes CLOSED, and a missing periods list becomes empty. Each
     * period's until becomes its to.
     */
    private fun mapDay(day: ApiDealerOpeningTimeWeekdayInfo) = DealerOpeningTimeWeekdayInfo(
        status = if (day.status == ApiDealerOpeningTimeWeekdayInfo.Status.OPEN) DealerStatus.OPEN else DealerStatus.CLOSED,
        time = day.periods.orEmpty().map { DealerOpeningTimePeriods(it.from, it.until) }
    )
}
