/*
 * Parcelable dealer reference holding an optional id and optional rendered data. It is serialized
 * by hand, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingDealer(val id: String?, val renderedData: RenderedData?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // A 0/1 presence flag comes before the optional RenderedData so the reader knows whether
        // its fields follow.
        if (renderedData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            renderedData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingDealer> {
        override fun createFromParcel(parcel: Parcel): BookingDealer {
            // Reads in write order: id, then the flag, then RenderedData only when the flag is
            // nonzero.
            return BookingDealer(
                parcel.readString(),
                if (parcel.readInt() == 0) null else RenderedData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BookingDealer?> {
            return arrayOfNulls(size)
        }
    }
}
