/*
 * Describes a vehicle together with its send-to-car capabilities and preconditions, and can be
 * passed through a Parcel. Each enum list is written as its size followed by one name string per
 * entry, and createFromParcel rebuilds the entries with valueOf, so reading throws if a name
 * matches no enum constant. isPoiViaBeSupported uses both lists to decide whether a single POI can
 * be sent through the backend.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPrecondition

data class VehicleWithCapabilities(val finOrVin: String, val modelName: String?,
                                   val licensePlate: String?,
                                   val capabilities: List<SendToCarCapability>,
                                   val preconditions: List<SendToCarPrecondition>): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleWithCapabilities> {
            override fun createFromParcel(parcel: Parcel): VehicleWithCapabilities {
                // finOrVin is non-null in the constructor, so a null read here throws a
                // NullPointerException.
                val finOrVin = parcel.readString()!!
                val modelName = parcel.readString()
                val licensePlate = parcel.readString()
                // The count written before each list sets the ArrayList capacity and bounds the
                // loop; a count of 0 gives an empty list.
                val capabilitiesSize = parcel.readInt()
                val capabilities = ArrayList<SendToCarCapability>(capabilitiesSize)
                (0 until capabilitiesSize).mapTo(capabilities) {
                    SendToCarCapability.valueOf(parcel.readString()!!)
                }
                val preconditionsSize = parcel.readInt()
                val preconditions = ArrayList<SendToCarPrecondition>(preconditionsSize)
                (0 until preconditionsSize).mapTo(preconditions) {
                   SendToCarPrecondition.valueOf(parcel.readString()!!) // As non-null
                }
                return VehicleWithCapabilities(finOrVin, modelName, licensePlate, capabilities, preconditions)
            }

            override fun newArray(size: Int): Array<VehicleWithCapabilities?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(finOrVin)
        parcel.writeString(modelName)
        parcel.writeString(licensePlate)
        parcel.writeInt(capabilities.size)
        capabilities.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeInt(preconditions.size)
        preconditions.forEach {
            parcel.writeString(it.name)
        }
    }

    /**
     * True only when no preconditions remain and SINGLE_POI_BACKEND is among the capabilities; for
     * example, capabilities [SINGLE_POI_BACKEND] with one precondition gives false.
     */
    fun isPoiViaBeSupported(): Boolean {
        return preconditions.isEmpty() &&
                capabilities.contains(SendToCarCapability.SINGLE_POI_BACKEND)
    }
}
