/*
 * Gson model of the vehicle inside a theft case, with its paint held in a nested class.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class ApiVehicle(
		@SerializedName("finOrVin")
		val finOrVin: String,
		@SerializedName("licensePlateNumber")
		val licensePlateNumber: String,
		@SerializedName("paint")
		val paint: ApiPaint
) {
	/**
	 * Both paint fields are nullable, unlike the vehicle's own properties.
	 */
	class ApiPaint(
		@SerializedName("code")
		val code: String?,
		@SerializedName("description")
		val description: String?)
}
