/*
 * Translates between the booking network models and the domain Reservation in both directions.
 * Responses are mapped to a nullable Reservation, and the request body for a new reservation is
 * built from plain strings.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationDealerBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationVehicleBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationVehicleDescriptorBody
import com.ixtatia.ris.enterprise.shared.utils.safeLet

/**
 * The id, the vehicle's fin and the dealer's id go to safeLet. A missing vehicle or dealer object
 * passes null for that argument instead of throwing.
 */
internal fun ReservationEntity.toDomainObject(): Reservation? {
    return safeLet(id, vehicle?.fin, dealer?.id) { id, finOrVin, dealerId ->
        Reservation(
            id = id,
            finOrVin = finOrVin,
            dealerId = dealerId
        )
    }
}

/**
 * market, language and context are copied unchanged to the top level, and dealerId is nested
 * inside its own dealer body.
 */
internal fun toReservationBody(
    market: String,
    language: String,
    context: String,
    vehicleId: String,
    dealerId: String
): ReservationBody {
    // The vehicle is always described as the standard type, with vehicleId sent as its
    // resolutionId.
    return ReservationBody(
        vehicle = ReservationVehicleBody(
            descriptor = ReservationVehicleDescriptorBody(
                type = STANDARD_VEHICLE_TYPE,
                resolutionId = vehicleId
            )
        ),
        dealer = ReservationDealerBody(
            dealerId = dealerId
        ),
        market = market,
        language = language,
        context = context
    )
}

/**
 * This is the single descriptor type used by every body that toReservationBody builds, and it is
 * private to this file.
 */
private const val STANDARD_VEHICLE_TYPE = "StandardVehicle"
