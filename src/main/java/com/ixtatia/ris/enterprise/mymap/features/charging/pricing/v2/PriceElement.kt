/*
 * Makes a price element parcelable by hand, writing its three strings and then its type's enum
 * name. Creator reads the four strings back in the same order and turns the last one into a
 * PriceElementType again with valueOf.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2

import android.os.Parcel
import android.os.Parcelable

data class PriceElement(
    val text: String,
    val value: String?,
    val subValue: String?,
    val type: PriceElementType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel, because parcel fields are
        // positional.
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(subValue)
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<PriceElement> {
        override fun createFromParcel(parcel: Parcel): PriceElement =
            PriceElement(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                PriceElementType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<PriceElement?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceElement> = Creator()
    }
}
