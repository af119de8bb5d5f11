/*
 * Builds the booking request body for one complete draft appointment. First and last name come
 * from the signed-in User; contact details, vehicle identifier, services, timeslot and the
 * optional tell-us-more note come from the draft. VehicleServiceRemoteRepository.bookAppointment
 * calls it through invoke.
 */
package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mycar.usfeature.history.networking.models.AppointmentBookingRequest
import com.ixtatia.mycar.usfeature.history.networking.models.BookingTellUsMoreRequest
import com.ixtatia.mycar.usfeature.history.networking.models.ServiceRequest
import com.ixtatia.mycar.usfeature.history.networking.models.Vehicle
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.CompleteDraftAppointment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import java.time.format.DateTimeFormatter

class USVehicleServiceBookingRequestMapper {
    operator fun invoke(user: User, completeDraft: CompleteDraftAppointment): AppointmentBookingRequest {
        // Only the first package-flagged service becomes servicePackage. For example, services [A
        // package, B, C package] send package A and services [B], and C is not sent at all.
        val packageRequest = completeDraft.services.firstOrNull { it.isPackage }?.let {
            ServiceRequest(it.opcode)
        }
        val servicesRequest = completeDraft.services.filter { !it.isPackage }.map {
            ServiceRequest(it.opcode)
        }
        return AppointmentBookingRequest(
            firstName = user.firstName, lastName = user.lastName,
            emailAddress = completeDraft.contactDetails.email,
            phoneNumber = completeDraft.contactDetails.phone,
            vehicle = Vehicle(completeDraft.vehicle.finOrVin),
            services = servicesRequest,
            servicePackage = packageRequest,
            dateTime = completeDraft.timeslot.format(
                DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)
            ),
            tellUsMore = completeDraft.tellUsMore?.let {
                // The note is sent only when both opcode and text are present; if either is
                // missing, tellUsMore is null.
                if (it.opcode == null || it.text == null) null
                else BookingTellUsMoreRequest(it.opcode, it.text)
            }
        )
    }

    companion object {
        /**
         * Minute precision with an ISO offset such as +02:00, or Z at zero offset, so the
         * formatted timeslot must carry an offset.
         */
        const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mmXXX"
    }
}
