/*
 * Builds the ordered lists of path-and-operation patch entries that update a reservation, from the
 * booking summary or the summary screen state. createBookingFullPatchBody always replaces services
 * and fulfilment, and adds mobility options only when one is chosen and a timeslot only when it
 * can be formatted. createBookingVehiclePatchBody adds plate and odometer entries only for
 * non-blank input and always replaces customer data.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.ixtatia.mycar.aftersales.data.utils.formatDate
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryState

/**
 * Fulfilment group sent when no mobility option is chosen; the groupId argument is then ignored.
 */
private const val DEFAULT_GROUP_ID = "DROP_OFF"

fun createBookingFullPatchBody(
    summary: BookingSummaryItem,
    groupId: String?,
    market: String?
) = buildList<ReservationUpdateBody<*>> {
    add(
        ReservationUpdateBody(
            path = ReservationPaths.SERVICES,
            data = summary.products.getListOfSelectedServices(),
            op = PatchOperation.REPLACE
        )
    )
    // With no mobility option the list has services, a DROP_OFF fulfilment and possibly a
    // timeslot, so at most three entries; otherwise at most four.
    if (summary.mobilityOption == null) {
        add(
            ReservationUpdateBody(
                path = ReservationPaths.FULFILMENT,
                data = ReservationAddFulfillment(DEFAULT_GROUP_ID),
                op = PatchOperation.REPLACE
            )
        )
    } else {
        // groupId is passed on unchanged, so a null argument yields a fulfilment entry with a null
        // group.
        add(
            ReservationUpdateBody(
                path = ReservationPaths.FULFILMENT,
                data = ReservationAddFulfillment(groupId),
                op = PatchOperation.REPLACE
            )
        )
        // The `!!` calls rest on the null check above; the addresses depend on the market passed
        // in.
        add(
            ReservationUpdateBody(
                path = ReservationPaths.MOBILITY_OPTIONS,
                data = listOf(
                    ReservationUpdateMobilities(
                        id = summary.mobilityOption!!.mobilityOption.id,
                        addresses = summary.mobilityOption!!.getAddresses(market)
                    )
                ),
                op = PatchOperation.REPLACE
            ),
        )
    }
    // When formatDate returns null the timeslot entry is left out, and no error is raised.
    summary.timeslot.formatDate()?.also { dateTime ->
        add(
            ReservationUpdateBody(
                path = ReservationPaths.TIMESLOTS,
                data = ReservationUpdateTimeslots(
                    startDateTime = dateTime,
                    duration = summary.timeslot.duration
                ),
                op = PatchOperation.REPLACE
            )
        )
    }
}

fun BookingSummaryState.Content.createBookingVehiclePatchBody() =
    buildList<ReservationUpdateBody<*>> {
        // Null or blank plates produce no entry; the value sent is the property itself, untrimmed.
        licensePlate?.takeUnless { it.isBlank() }?.run {
            add(
                ReservationUpdateBody(
                    path = ReservationPaths.VEHICLE_LICENSE_PLATE,
                    data = licensePlate,
                    op = PatchOperation.ADD
                )
            )
        }
        // mileageUnit is sent as it stands, even when only the mileage was checked for blankness.
        mileage?.takeUnless { it.isBlank() }?.run {
            add(
                ReservationUpdateBody(
                    path = ReservationPaths.VEHICLE_ODOMETER,
                    data = ReservationUpdateVehicleOdometerData(
                        mileage = mileage,
                        mileageUnit = mileageUnit
                    ),
                    op = PatchOperation.ADD
                )
            )
        }
        // The customer entry is added unconditionally, so the vehicle list is never empty.
        add(
            ReservationUpdateBody(
                path = ReservationPaths.CUSTOMER,
                data = ReservationUpdateCustomerData(
                    id = ciamId,
                    email = userEmail,
                    firstName = userFirstName,
                    lastName = userLastName,
                    phone = userPhone
                ),
                op = PatchOperation.REPLACE
            )
        )
    }
