package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbmobilesdk.utils.ifOneOfNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ActionCancel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ActionReschedule
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Actions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingConfirmed
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingDealer
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOptionAddresses
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingService
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingStatus
import com.ixtatia.mycar.aftersales.data.domain.model.booking.CancelBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Management
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RenderedData
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RescheduleBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingConfirmedResponseEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingDealerEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingMobilityOptionItemAddressEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingMobilityOptionItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingServiceItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingTimeslotItemEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingsEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.CancelBookingEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ManagementEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingEntity
import com.ixtatia.mycar.aftersales.data.utils.toTimeslotLocalDateTime

/**
 * Maps every booking in order. Services that fail conversion are dropped, and a missing services
 * list becomes an empty list, while a missing mobilityOptions list stays null. A mobility option
 * with no id, for example, is filtered out by mapNotNull rather than rejecting the booking.
 */
fun BookingsEntity.toDomainObject() =
    bookings.map { entity ->
        BookingItem(
            id = entity.id,
            reservationId = entity.reservationId,
            status = entity.status.toDomainObject(),
            services = entity.bookingServiceItemEntity?.mapNotNull { it.toDomainObject() } ?: emptyList(),
            mobilityOptions = entity.mobilityOptions?.mapNotNull { it.toDomainObject() },
            timeslot = entity.timeslotItemEntity?.toDomainObject(),
            customerMessage = entity.customerMessage,
            dealer = entity.dealerEntity?.toDomainObject(),
            management = entity.management.toDomainObject()
        )
    }

fun CancelBookingEntity.toDomainObject() =
    CancelBooking(
        id = id
    )

/**
 * The timeslot may come out null when the entity's timeslot is absent or rejected by the timeslot
 * converter; management is always built, even from a null entity.
 */
fun RescheduleBookingEntity.toDomainObject() =
    RescheduleBooking(
        id = id,
        timeslot = timeslotItemEntity?.toDomainObject(),
        management = management.toDomainObject()
    )

fun BookingServiceItemEntity.toDomainObject() =
    ifNotNull(id, title) {
        // The block only sees non-null id and title, which is why title.trim() needs no safe call.
        // The title is trimmed, so " Oil change " becomes "Oil change", and a blank description
        // such as "   " becomes null.
        id, title ->
        BookingService(
            id = id,
            title = title.trim(),
            description = description?.takeIf {it.isNotBlank()},
            category = ServiceCategory.from(category),
            basePrice = basePrice?.toDomainObject(),
            order = order,
            remark = remark
        )
    }

// Timeslots without a parsable date or a positive duration map to null
fun BookingTimeslotItemEntity.toDomainObject() =
    ifNotNull(dateTime?.toTimeslotLocalDateTime(), duration?.takeIf { it > 0 } ) {
        // Splitting the parsed value into date, time and offset keeps the original offset, so the
        // local time shown is the one the timeslot was given in, not one converted to the device
        // zone.
        dateTime,
        duration ->
        TimeslotItem(
            date = dateTime.toLocalDate(),
            time = dateTime.toLocalTime(),
            offset = dateTime.offset,
            duration = duration
        )
    }

/**
 * RenderedData is always created, even when the entity has none, in which case all six name and
 * address lines are null.
 */
fun BookingDealerEntity.toDomainObject() =
    BookingDealer(
        id = id,
        renderedData = RenderedData(
            nameLine1 = renderedData?.nameLine1,
            nameLine2 = renderedData?.nameLine2,
            nameLine3 = renderedData?.nameLine3,
            addressLine1 = renderedData?.addressLine1,
            addressLine2 = renderedData?.addressLine2,
            addressLine3 = renderedData?.addressLine3
        )
    )

/**
 * The receiver is nullable, so callers pass entity.management without a safe call. Any missing
 * link in management, actions, reschedule or cancel leaves that action disabled, so a booking with
 * no management data offers neither reschedule nor cancel.
 */
fun ManagementEntity?.toDomainObject() =
    Management(
        actions = Actions(
            reschedule = ActionReschedule(
                enabled = this?.actions?.reschedule?.enabled ?: false
            ),
            cancel = ActionCancel(
                this?.actions?.cancel?.enabled ?: false
            )
        )
    )

/**
 * The when has no else branch, so adding a status to the entity enum stops this from compiling
 * until it gets a domain counterpart.
 */
private fun BookingItemEntity.Status.toDomainObject() = when (this) {
    BookingItemEntity.Status.BOOKED -> BookingStatus.BOOKED
    BookingItemEntity.Status.CANCELED -> BookingStatus.CANCELED
    BookingItemEntity.Status.RESCHEDULED -> BookingStatus.RESCHEDULED
}

fun BookingConfirmedResponseEntity.toDomainObject() =
    BookingConfirmed(
        id = id
    )

/**
 * The option is built only when id, title and a recognised category are all non-null. An unknown
 * category string makes the whole option null, while an unknown origin is passed on as whatever
 * MobilityOptionOrigin.from returns. Lead time and regional limit each need both a value and a
 * recognised unit; with either missing, that field is null. Inside the addresses block, pick-up
 * and delivery are each converted only when present, so one can be set while the other stays null.
 */
fun BookingMobilityOptionItemEntity.toDomainObject(groupId: String? = null) =
    ifNotNull(id, title, MobilityOptionCategory.from(category)) { id, title, category ->
        BookingMobilityOption(
            id = id,
            groupId = groupId,
            title = title.trim(),
            description = description,
            category = category,
            origin = MobilityOptionOrigin.from(origin),
            order = order,
            price = price.toDomainObject(),
            leadTime = ifNotNull(
                leadTime?.value,
                MobilityOptionLeadTimeUnit.from(leadTime?.unit)
            ) { value, unit ->
                MobilityOptionLeadTime(
                    value = value.toInt(),
                    unit = unit
                )
            },
            regionalLimit = ifNotNull(
                regionalLimit?.value,
                MobilityOptionDistanceUnit.from(regionalLimit?.unit)
            ) { value, unit ->
                MobilityOptionRegionalLimit(
                    value = value.toInt(),
                    unit = unit
                )
            },
            addresses = ifOneOfNotNull(
                addresses?.pickUpAddress,
                addresses?.deliveryAddress
            ) { pickUpAddress, deliveryAddress ->
                BookingMobilityOptionAddresses(
                    pickUpAddress = ifNotNull(addresses, pickUpAddress) { _, value ->
                        value.toDomainObject()
                    },
                    deliveryAddress = ifNotNull(addresses, deliveryAddress) { _, value ->
                        value.toDomainObject()
                    }
                )
            }
        )
    }

/**
 * houseName fills the number field. formattedAddress joins only the non-null parts in the order
 * street, house name, zip code, city. For example, "Main St", "5", null and "Springfield" give
 * "Main St, 5, Springfield". If all four parts are null, the result is an empty string. Blank
 * parts are kept, because listOfNotNull drops only nulls.
 */
fun BookingMobilityOptionItemAddressEntity.toDomainObject() =
    BookingMobilityOptionAddress(
        countryCode = countryCode,
        street = street,
        number = houseName,
        city = city,
        zipCode = zipCode,
        formattedAddress = listOfNotNull(
            street,
            houseName,
            zipCode,
            city
        ).joinToString(", ")
    )
