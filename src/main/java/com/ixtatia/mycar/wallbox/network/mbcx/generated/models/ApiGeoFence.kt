package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param description Description.
 * @param geoJson GeoJSON of the geofence.
 * @param id Geofence Identifier.
 * @param name Name of the geofence.
 * @param type Type of the geofence.
 */
data class ApiGeoFence(
	@SerializedName("description")
	val description: String,
	@SerializedName("geoJson")
	val geoJson: String,
	@SerializedName("id")
	val id: Int,
	@SerializedName("name")
	val name: String,
	@SerializedName("type")
	val type: String
)
