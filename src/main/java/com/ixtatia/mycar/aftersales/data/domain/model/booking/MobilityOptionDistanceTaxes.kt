/*
 * Carries an optional tax type and value and parcels them by hand: the type as a nullable string,
 * the value behind an int flag.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class MobilityOptionDistanceTaxes(
    val type: String?,
    val value: Double?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilityOptionDistanceTaxes> =
            object : Parcelable.Creator<MobilityOptionDistanceTaxes> {
                override fun createFromParcel(source: Parcel): MobilityOptionDistanceTaxes =
                    MobilityOptionDistanceTaxes(
                        source.readString(),
                        if (source.readInt() != 0) source.readDouble() else null
                    )

                override fun newArray(size: Int): Array<MobilityOptionDistanceTaxes?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The flag keeps null distinct from any double. For a value of 2.5 the parcel holds 1 then
        // 2.5; for null it holds only 0. The reader reads a double only after a non-zero flag.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }
}
