package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Represents general data for a location (e.g. administrative context like country, street name,...).
 * @param administrativeArea Administrative area.
 * @param city City.
 * @param countryCode Country code.
 * @param countryName Country name.
 * @param house House.
 * @param id Identifier.
 * @param latitude Latitude.
 * @param longitude Longitude.
 * @param postCode Post code.
 * @param street Street.
 */
data class ApiLocation(
	@SerializedName("administrativeArea")
	val administrativeArea: String,
	@SerializedName("city")
	val city: String,
	@SerializedName("countryCode")
	val countryCode: String,
	@SerializedName("countryName")
	val countryName: String,
	@SerializedName("house")
	val house: String,
	@SerializedName("id")
	val id: Int,
	@SerializedName("latitude")
	val latitude: Number,
	@SerializedName("longitude")
	val longitude: Number,
	@SerializedName("postCode")
	val postCode: String,
	@SerializedName("street")
	val street: String
)
