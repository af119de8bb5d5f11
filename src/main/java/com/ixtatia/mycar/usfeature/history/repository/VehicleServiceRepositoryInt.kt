/*
 * Contract for the US vehicle service feature: reading service history, offered services and
 * appointments, checking availabilities, and booking, rescheduling or cancelling appointments.
 * Every method suspends and returns an MBResult.
 */
package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mycar.usfeature.history.model.VehicleServiceHistoryEvent
import com.ixtatia.mycar.usfeature.scheduling.model.CompleteDraftAppointment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

interface VehicleServiceRepositoryInt {

    suspend fun getServiceHistory(vin: String): MBResult<List<VehicleServiceHistoryEvent>>

    suspend fun getServices(vin: String, dealer: VehicleDealer): MBResult<ServiceInfo>

    suspend fun getAppointments(vin: String, dealerCode: String): MBResult<List<Appointment>>

    suspend fun bookAppointment(
        user: User,
        completeDraftAppointment: CompleteDraftAppointment
    ): MBResult<BookingResult>

    /**
     * Takes dealerCode last, unlike getAppointments and getAppointmentAvailabilities.
     */
    suspend fun cancelServiceAppointment(
        vin: String,
        appointmentId: String,
        dealerCode: String
    ): MBResult<Unit>

    /**
     * appointmentDateTimeLocal goes into the request unchanged, so callers must format it
     * themselves.
     */
    suspend fun rescheduleAppointment(
        vin: String,
        dealer: VehicleDealer,
        appointmentId: String,
        appointmentDateTimeLocal: String
    ): MBResult<Unit>

    suspend fun getAppointmentAvailabilities(
        dealerCode: String,
        availabilitiesInfo: AvailabilitiesInfo
    ): MBResult<List<AvailableAppointment>>
}
