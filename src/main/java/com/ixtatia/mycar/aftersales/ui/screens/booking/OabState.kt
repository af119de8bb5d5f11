/*
 * Models the booking flow as a closed set of states. Each step's class repeats every field of the
 * step before and adds one more: dealer, then reservationId, then products, then mobilityOption,
 * then timeslot. The capability interfaces let callers read a shared field from any state that has
 * it without matching on each class. Loading, InvalidDealer and DealerUnavailable carry no data.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

sealed interface OabState {
    data object Loading : OabState

    data object InvalidDealer : OabState

    data object DealerUnavailable : OabState

    /**
     * Along with ReservationFailed, this is the only state that holds a dealer but no reservation
     * id.
     */
    data class DealerSelected(override val dealer: VehicleDealer) : OabState, OabStateWithDealer

    data class ReservationCreated(
        override val dealer: VehicleDealer,
        override val reservationId: String,
    ) : OabState, OabStateWithReservation

    data class ProductsSelected(
        override val dealer: VehicleDealer,
        override val reservationId: String,
        override val products: List<ProductSelected>,
    ) : OabState, OabStateWithReservation, OabStateWithProducts

    /**
     * mobilityOption is nullable, so this state can exist with no option chosen.
     */
    data class MobilityOptionSelected(
        override val dealer: VehicleDealer,
        override val reservationId: String,
        override val products: List<ProductSelected>,
        override val mobilityOption: MobilityOptionItem?,
    ) : OabState,
        OabStateWithReservation,
        OabStateWithProducts,
        OabStateWithMobilityOption

    /**
     * Holds every field in the flow, and it is the only class that implements
     * OabStateWithTimeslot.
     */
    data class TimeslotSelected(
        override val dealer: VehicleDealer,
        override val reservationId: String,
        override val products: List<ProductSelected>,
        override val mobilityOption: MobilityOptionItem?,
        override val timeslot: TimeslotItem,
    ) : OabState,
        OabStateWithReservation,
        OabStateWithProducts,
        OabStateWithMobilityOption,
        OabStateWithTimeslot

    /**
     * Keeps the dealer, reservation id and products but drops mobilityOption and timeslot, so it
     * matches neither of those interfaces.
     */
    data class BookingConfirmed(
        override val dealer: VehicleDealer,
        override val reservationId: String,
        override val products: List<ProductSelected>,
    ) : OabState,
        OabStateWithReservation,
        OabStateWithProducts

    data class ReservationFailed(override val dealer: VehicleDealer) : OabState, OabStateWithDealer
}
