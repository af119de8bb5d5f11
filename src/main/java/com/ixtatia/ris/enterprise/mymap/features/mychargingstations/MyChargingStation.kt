/*
 * Holds a charging station's ids, name, coordinate, address, speed, tariff, plug type and
 * map-visibility flag. Gson fills it from JSON through the SerializedName keys, and it is
 * Parcelable. writeToParcel and the Parcel constructor share one slot order. The address and
 * tariff write their own fields inline and are read back through their CREATORs, while the
 * coordinate goes through Java serialization.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.google.gson.annotations.SerializedName

/**
 * The JSON key street fills address, not a field named street.
 */
data class MyChargingStation(

        @SerializedName("id")
        val id: String?,

        @SerializedName("cpoEvseId")
        val cpoEvseId: String?,

        @SerializedName("emspEvseId")
        val emspEvseId: String?,

        @SerializedName("name")
        val name: String,

        @SerializedName("coordinate")
        val coordinate: GeoCoordinate,

        @SerializedName("street")
        val address: MyStationAddress,

        @SerializedName("chargingSpeed")
        val chargingSpeed: Int = 0,

        @SerializedName("chargingTariff")
        val chargingTariff: SimpleChargingTariff = SimpleChargingTariff(),

        @SerializedName("plugTypes")
        val plugType: PlugType? = null,

        @SerializedName("showOnMap")
        val showOnMap: Boolean = true

) : Parcelable {

        /**
         * Each read takes the next slot in writeToParcel's order, so adding a field means changing
         * both together. valueOf throws if the stored plug type name matches no PlugType constant.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as GeoCoordinate,
                MyStationAddress.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                SimpleChargingTariff.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PlugType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(cpoEvseId)
                parcel.writeString(emspEvseId)
                parcel.writeString(name)
                parcel.writeSerializable(coordinate)
                // The nested fields go in with no presence marker, so the constructor must call
                // MyStationAddress.CREATOR directly, at this exact position.
                address.writeToParcel(parcel, flags)
                parcel.writeInt(chargingSpeed)
                chargingTariff.writeToParcel(parcel, flags)
                // A flag int encodes null. 0 is written alone, while 1 is followed by the enum
                // name, and the constructor reads the name only when the flag is nonzero.
                if (plugType == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeString(plugType.name)
                }
                // Booleans are stored as ints: true writes 1, and the constructor turns any
                // nonzero value back into true.
                parcel.writeInt(if (showOnMap) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MyChargingStation> {
                override fun createFromParcel(parcel: Parcel): MyChargingStation {
                        return MyChargingStation(parcel)
                }

                override fun newArray(size: Int): Array<MyChargingStation?> {
                        return arrayOfNulls(size)
                }
        }
}
