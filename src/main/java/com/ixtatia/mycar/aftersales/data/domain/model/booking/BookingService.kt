/*
 * Holds one bookable service with its category, optional base price, order and remark, and
 * flattens it to and from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same sequence. Each nullable price or order is preceded by an int
 * flag: 0 for null, 1 for present.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingService(
    val id: String,
    val title: String,
    val description: String?,
    val category: ServiceCategory,
    val basePrice: ServicePrice?,
    val order: Int?,
    val remark: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingService> = object : Parcelable.Creator<BookingService> {
            // Id, title and category name are asserted with !!, so a parcel holding null there
            // throws on read. The category is rebuilt with valueOf, which throws on an unknown
            // name.
            override fun createFromParcel(source: Parcel): BookingService = BookingService(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                ServiceCategory.valueOf(source.readString()!!),
                if (source.readInt() != 0) ServicePrice.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString()
            )

            override fun newArray(size: Int): Array<BookingService?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(category.name)
        if (basePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            basePrice.writeToParcel(dest, flags)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(remark)
    }
}
