/*
 * Holds a vehicle's identifier, optional model name and plate, and its send-to-car capability and
 * precondition lists, and moves them through an Android Parcel. writeToParcel writes the three
 * strings, then each list as a count followed by one enum name per entry, and the nested Creator
 * reads back that same sequence in the same order.
 */
package com.ixtatia.ris.enterprise.mymap.features.sendtocar.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPrecondition

/**
 * Vehicle that has capabilities for Send2Car
 */
data class VehicleWithCapabilities(
    val finOrVin: String,
    val modelName: String?,
    val licensePlate: String?,
    val capabilities: List<SendToCarCapability>,
    val preconditions: List<SendToCarPrecondition>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleWithCapabilities> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(finOrVin)
            writeString(modelName)
            writeString(licensePlate)
            // Each size is written before its names so the reader knows how many strings to
            // consume; two capabilities give the int 2, then two strings.
            writeInt(capabilities.size)
            capabilities.forEach { writeString(it.name) }
            writeInt(preconditions.size)
            preconditions.forEach { writeString(it.name) }
        }
    }

    class Creator : Parcelable.Creator<VehicleWithCapabilities> {
        override fun createFromParcel(parcel: Parcel): VehicleWithCapabilities {
            // Reads must follow the write order exactly; a null identifier makes the !! throw.
            val finOrVin = parcel.readString()!!
            val modelName = parcel.readString()
            val licensePlate = parcel.readString()

            val capabilitiesSize = parcel.readInt()
            val capabilitiesList = mutableListOf<SendToCarCapability>()
            for (i in 0 until capabilitiesSize) {
                // valueOf throws IllegalArgumentException if a stored name matches no entry of the
                // enum.
                capabilitiesList.add(SendToCarCapability.valueOf(parcel.readString()!!))
            }

            val preconditionSize = parcel.readInt()
            val preconditionList = mutableListOf<SendToCarPrecondition>()
            for (i in 0 until preconditionSize) {
                preconditionList.add(SendToCarPrecondition.valueOf(parcel.readString()!!))
            }

            return VehicleWithCapabilities(
                finOrVin = finOrVin,
                modelName = modelName,
                licensePlate = licensePlate,
                capabilities = capabilitiesList,
                preconditions = preconditionList
            )
        }

        override fun newArray(size: Int): Array<VehicleWithCapabilities?> {
            return arrayOfNulls(size)
        }
    }
}
