/*
 * Gson models of a booking's garage and its address, both Serializable so they can be written with
 * Java serialization, for example into an Android Bundle.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The garage of a booking: its name, id and address. */
data class ParkingSpace(
    @SerializedName("parkingSpaceName") val parkingSpaceName: String?,
    @SerializedName("garageId") val garageId: String?,
    @SerializedName("parkingSpaceAddress") val parkingSpaceAddress: ParkingSpaceAddress?
) : Serializable

/**
 * Must stay Serializable: ParkingSpace holds it, and serializing a ParkingSpace fails if any
 * field's type is not.
 */
data class ParkingSpaceAddress(
    @SerializedName("street") val street: String?,
    @SerializedName("buildingNumber") val buildingNumber: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
) : Serializable
