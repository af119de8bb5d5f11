/*
 * Service is a Parcelable booking model that writes its fields in a fixed order and reads them
 * back through a secondary constructor that consumes the parcel in that same order. Nested actions
 * and basePrice use their own parcel code, enums travel as their names, and nullable values are
 * preceded by a presence flag.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class Service(
    val id: String,
    val title: String,
    val description: String?,
    val actions: ServiceActions,
    val category: ServiceCategory,
    val basePrice: ServicePrice?,
    val order: Int?,
    val incompatibleServices: List<String>?,
    val remarks: ServiceRemark,
    val remarkMaximumChar: Int
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly, because a missing or reordered read shifts every
     * later field. Each nullable Int or object field is preceded by a flag, where 0 means null and
     * no value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        ServiceActions.CREATOR.createFromParcel(parcel),
        ServiceCategory.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else ServicePrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        ServiceRemark.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        actions.writeToParcel(parcel, flags)
        // The category is stored by name so the constructor can rebuild it with valueOf, which
        // throws for a name it does not know.
        parcel.writeString(category.name)
        if (basePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basePrice.writeToParcel(parcel, flags)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeStringList(incompatibleServices)
        parcel.writeString(remarks.name)
        parcel.writeInt(remarkMaximumChar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(parcel)
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }
}
