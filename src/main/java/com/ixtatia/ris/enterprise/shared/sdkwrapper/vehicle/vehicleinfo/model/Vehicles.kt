/*
 * Holds a list of directly held vehicles together with SDK fleets; iteration covers only the
 * direct vehicles, while allVehicles flattens both. It crosses Android components as a Parcelable.
 * writeToParcel writes each list as a count followed by its items, then the two flags as ints, and
 * Creator.createFromParcel must read them back in exactly that order. Direct vehicles use
 * VehicleInfo's own parcel form.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet as SdkFleet

data class Vehicles(private val vehicles: List<VehicleInfo>,
                    val fleets: List<SdkFleet>,
                    val isUpdated: Boolean = true,
                    val isInitial: Boolean = false) : Iterable<VehicleInfo> by vehicles, Parcelable {
    fun allVehicles(): List<VehicleInfo> {
        // Fleet vehicles are mapped anew on every call and appended after the direct ones, so two
        // direct vehicles and one fleet of three give five.
        return vehicles + fleets.flatMap { fleet -> fleet.vehicles.map { vehicleInfo -> vehicleInfo.mapVehicleInfo() } }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vehicles.size)
        vehicles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(fleets.size)
        // The SDK's fleet is no Parcelable: each is written as its JSON, the form the vehicles cache keeps too.
        fleets.forEach { parcel.writeString(Gson().toJson(it)) }
        parcel.writeInt(if (isUpdated) 1 else 0)
        parcel.writeInt(if (isInitial) 1 else 0)
    }

    class Creator : Parcelable.Creator<Vehicles> {
        override fun createFromParcel(parcel: Parcel): Vehicles {
            val vehicles = mutableListOf<VehicleInfo>()
            val fleets = mutableListOf<SdkFleet?>()
            repeat(parcel.readInt()) {
                vehicles.add(VehicleInfo.CREATOR.createFromParcel(parcel))
            }
            repeat(parcel.readInt()) {
                fleets.add(Gson().fromJson(parcel.readString(), SdkFleet::class.java))
            }
            // Any nonzero int counts as true, matching the 1 or 0 written above.
            val isUpdated = parcel.readInt() != 0
            val isInitial = parcel.readInt() != 0
            @Suppress("UNCHECKED_CAST")
            return Vehicles(vehicles, fleets as List<SdkFleet>, isUpdated, isInitial)
        }

        override fun newArray(size: Int): Array<Vehicles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicles> = Creator()
    }
}
