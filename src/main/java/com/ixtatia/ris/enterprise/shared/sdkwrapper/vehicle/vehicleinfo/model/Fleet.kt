/*
 * Holds a fleet's id with the user's fleet and company roles, and carries them across Android
 * parcels. writeToParcel writes the id, then a count and each role's name for fleet roles, then
 * the same for company roles. createFromParcel reads back in that exact order and rebuilds each
 * role from its name with valueOf.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import android.os.Parcel
import android.os.Parcelable

data class Fleet(
    val fleetId: Int,
    val fleetRoles: List<FleetRole>,
    val companyRoles: List<CompanyRole>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fleetId)
        // The count goes before the names so that the reader knows how many strings to take before
        // the next count.
        dest.writeInt(fleetRoles.size)
        fleetRoles.forEach {
            dest.writeString(it.name)
        }
        dest.writeInt(companyRoles.size)
        companyRoles.forEach {
            dest.writeString(it.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Fleet> {
        override fun createFromParcel(parcel: Parcel): Fleet {
            val fleetId = parcel.readInt()
            val roleCount = parcel.readInt()
            val roles = mutableListOf<FleetRole>()
            for (i in 0 until roleCount) {
                // Each string here was written from a role's name, so the !! holds only while the
                // reader stays aligned with the write order.
                roles.add(FleetRole.valueOf(parcel.readString()!!))
            }
            val companyRolesCount = parcel.readInt()
            val companyRoles = mutableListOf<CompanyRole>()
            for (i in 0 until companyRolesCount) {
                companyRoles.add(CompanyRole.valueOf(parcel.readString()!!))
            }
            return Fleet(fleetId, roles, companyRoles)
        }

        override fun newArray(size: Int): Array<Fleet?> = arrayOfNulls(size)
    }
}

/**
 * The app's fleet of the SDK's fleet: its id and the user's fleet and company roles.
 */
fun com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet.mapFleet(): Fleet = Fleet(
    fleetId = fleetId,
    fleetRoles = fleetRoles.map { FleetRole.valueOf(it.name) },
    companyRoles = companyRoles.map { CompanyRole.valueOf(it.name) }
)
