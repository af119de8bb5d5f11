/*
 * Carries one included service action (optional id, required title, optional price and duration)
 * across Android Parcels. writeToParcel writes id and title as strings. For price and duration it
 * writes a 0/1 presence flag, followed by that object's own parcel data when present. CREATOR
 * reads the same sequence back, so the two sides must change together.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServiceIncludedAction(
    val id: String?,
    val title: String,
    val price: ServicePrice?,
    val duration: ServiceActionDuration?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceIncludedAction> = object : Parcelable.Creator<ServiceIncludedAction> {
            // Reads fields in exactly the order writeToParcel wrote them; any mismatch would shift
            // every later read.
            override fun createFromParcel(parcel: Parcel) = ServiceIncludedAction(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ServicePrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceActionDuration.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ServiceIncludedAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                duration.writeToParcel(dest, flags)
            }
        }
    }
}
