/*
 * Holds one vehicle's charging-reimbursement flag, keyed by its VIN. Gson reads it from the "vin"
 * and "chargingReimbursement" keys, and it is passed between Android components as a Parcelable.
 * writeToParcel writes the VIN and then the flag, and CREATOR reads them back in that same order.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyChargingStationCarVbrStatus(
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("chargingReimbursement") val chargingReimbursement: Boolean = true
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        // A Parcel stores the Boolean as an int: 1 for true and 0 for false. Reading turns any
        // nonzero value back into true.
        parcel.writeInt(if (chargingReimbursement) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyChargingStationCarVbrStatus> = object : Parcelable.Creator<MyChargingStationCarVbrStatus> {
            override fun createFromParcel(parcel: Parcel): MyChargingStationCarVbrStatus {
                // The reads must match the write order, with the VIN string first and the int
                // second. A null VIN comes back as null.
                return MyChargingStationCarVbrStatus(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyChargingStationCarVbrStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
