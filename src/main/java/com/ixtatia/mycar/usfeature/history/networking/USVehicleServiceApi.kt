/*
 * Declares the Retrofit calls for US service history and service scheduling as suspend functions.
 * Each returns a Retrofit Response, so a non-2xx reply comes back as a value to inspect, not as an
 * exception. The scheduling calls name the dealer by its code and send useTestDealer as a query
 * parameter that defaults to false.
 */
package com.ixtatia.mycar.usfeature.history.networking

import com.ixtatia.mycar.usfeature.history.networking.models.AppointmentAvailabilitiesRequest
import com.ixtatia.mycar.usfeature.history.networking.models.AppointmentBookingRequest
import com.ixtatia.mycar.usfeature.history.networking.models.AppointmentResponse
import com.ixtatia.mycar.usfeature.history.networking.models.AvailableAppointmentsResponse
import com.ixtatia.mycar.usfeature.history.networking.models.BookingResponse
import com.ixtatia.mycar.usfeature.history.networking.models.CancelServiceRequest
import com.ixtatia.mycar.usfeature.history.networking.models.CancelServiceResponse
import com.ixtatia.mycar.usfeature.history.networking.models.RescheduleRequest
import com.ixtatia.mycar.usfeature.history.networking.models.RescheduleResponse
import com.ixtatia.mycar.usfeature.history.networking.models.ServicesRequest
import com.ixtatia.mycar.usfeature.history.networking.models.ServicesResponse
import com.ixtatia.mycar.usfeature.history.networking.models.USServiceHistoryResponseEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface USVehicleServiceApi {

	/**
	 * The leading slash resolves against the host root, so any path segment in the base URL is
	 * dropped. The same holds for every call below.
	 */
	@GET("/serviceHistory")
	suspend fun getServiceHistory(@Query("finOrVin") finOrVin: String): Response<List<USServiceHistoryResponseEvent>>

	/**
	 * The dealer code becomes a path segment. A default-valued useTestDealer is still sent, as
	 * false.
	 */
	@POST("/serviceScheduling/services/{dealerCode}")
	suspend fun services(
		@Path(value = "dealerCode") dealerCode: String,
		@Body servicesRequest: ServicesRequest,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<ServicesResponse>

	@POST("/serviceScheduling/appointmentAvailabilities/{dealerCode}")
	suspend fun appointmentAvailabilities(
		@Path(value = "dealerCode") dealerCode: String,
		@Body appointmentAvailabilitiesRequest: AppointmentAvailabilitiesRequest,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<AvailableAppointmentsResponse>

	@POST("/serviceScheduling/appointmentBookings/{dealerCode}")
	suspend fun bookAppointment(
		@Path(value = "dealerCode") dealerCode: String,
		@Body appointmentBookingRequest: AppointmentBookingRequest,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<BookingResponse>

	@POST("/serviceScheduling/cancel/{dealerCode}")
	suspend fun cancelServiceAppointment(
		@Path(value = "dealerCode") dealerCode: String,
		@Body cancelServiceRequest: CancelServiceRequest,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<CancelServiceResponse>

	/**
	 * Rescheduling uses PUT, while the other scheduling changes use POST.
	 */
	@PUT("/serviceScheduling/reschedule/{dealerCode}")
	suspend fun reschedule(
		@Path(value = "dealerCode") dealerCode: String,
		@Body rescheduleRequest: RescheduleRequest,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<RescheduleResponse>

	/**
	 * Here the dealer code is a query parameter rather than a path segment, and finOrVin
	 * identifies the vehicle.
	 */
	@GET("/serviceScheduling/appointments")
	suspend fun appointments(
		@Query(value = "dealerCode") dealerCode: String,
		@Query(value = "finOrVin") finOrVin: String,
		@Query("useTestDealer") useTestDealer: Boolean = false,
	): Response<AppointmentResponse>
}
