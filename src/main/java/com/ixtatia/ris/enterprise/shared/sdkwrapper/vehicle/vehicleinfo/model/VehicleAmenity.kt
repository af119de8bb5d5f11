/*
 * An amenity's code and description, either of which may be null. The class converts to the SDK
 * model and travels through parcels.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import android.os.Parcel
import android.os.Parcelable

//region VehicleAmenity
data class VehicleAmenity(
    val code: String?,
    val description: String?
) : Parcelable {
    /**
     * Copies both fields unchanged into the SDK's amenity model.
     */
    internal fun mapVehicleAmenity() =
        com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleAmenity(
            code = code,
            description = description
        )

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null and readString returns it, so null fields survive the round trip.
     * createFromParcel must read code then description in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<VehicleAmenity> {
        override fun createFromParcel(parcel: Parcel): VehicleAmenity {
            return VehicleAmenity(
                code = parcel.readString(),
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleAmenity?> = arrayOfNulls(size)
    }
}
//endregion
