package com.ixtatia.mycar.usfeature.scheduling.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import java.time.OffsetDateTime

/**
 * Model for draft appointment
 */
data class DraftAppointment(
    val vehicle: VehicleInfo? = null,
    val dealer: VehicleDealer? = null,
    val services: List<AvailableServiceInfo>? = null,
    val tellUsMore: TellUsMore? = null,
    val transport: AvailableTransportationInfo? = null,
    val timeslot: OffsetDateTime? = null,
    val contactDetails: ContactDetails? = null
) {
    /**
     * @return true if all mandatory fields required are filled otherwise false
     */
    fun isComplete() = toCompleteDraftOrNull() != null

    /**
     * @return [CompleteDraftAppointment] if all mandatory fields required are filled otherwise
     * null
     */
    fun toCompleteDraftOrNull(): CompleteDraftAppointment? {
        // Each `?: return null` leaves the function before the constructor runs, so the first
        // missing mandatory field yields null. tellUsMore is the only optional field and is passed
        // through even when null. Services is mandatory as a list but may be empty.
        return CompleteDraftAppointment(
            vehicle = vehicle ?: return null,
            dealer = dealer ?: return null,
            services = services ?: return null,
            tellUsMore = tellUsMore,
            transport = transport ?: return null,
            timeslot = timeslot ?: return null,
            contactDetails = contactDetails ?: return null
        )
    }
}
