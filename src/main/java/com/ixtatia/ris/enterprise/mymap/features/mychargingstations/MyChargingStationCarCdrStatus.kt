/*
 * Holds an optional VIN and a homeChargingHistory flag, filled from the JSON keys vin and
 * homeChargingHistory. It is Parcelable as two slots, a string then an int.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyChargingStationCarCdrStatus(
    @SerializedName("vin")
    val vin: String? = null,

    @SerializedName("homeChargingHistory")
    val homeChargingHistory: Boolean = true
) : Parcelable {

    /**
     * vin may come back null, because the property is nullable. The int becomes true for any
     * nonzero value, which matches the 1 or 0 that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeInt(if (homeChargingHistory) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyChargingStationCarCdrStatus> {
        override fun createFromParcel(parcel: Parcel): MyChargingStationCarCdrStatus {
            return MyChargingStationCarCdrStatus(parcel)
        }

        override fun newArray(size: Int): Array<MyChargingStationCarCdrStatus?> {
            return arrayOfNulls(size)
        }
    }


}
