package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Response data.
 *
 * @property appointmentId ID for the appointment on this vehicle
 * @property advisorId Advisor's ID
 * @property date Date and time of the appointment.
 * @property comment Customer comment.
 * @property services List of selected services
 **/
data class Appointment(
	val vin: String?,
	val appointmentId: String,
	val dealerCode: String?,
	val transportType: String?,
	val advisorId: String?,
	@SerializedName("appointmentDateTimeLocal")
	val date: String?,
	@SerializedName("comment")
	val comment: String?,
	val dmsNotes: String?,
	val firstName: String?,
	val lastName: String?,
	val emailAddress: String?,
	val phoneNumber: String?,
	val services: List<Service>?,
	@SerializedName("tellusMore")
	val tellUsMore: TellUsMore?,
	val valet: Valet?,
)
