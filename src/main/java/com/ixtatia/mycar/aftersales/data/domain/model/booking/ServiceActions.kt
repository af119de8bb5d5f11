/*
 * Makes the service action lists parcelable by hand, writing and reading them as two typed lists.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServiceActions(
    val includedActions: List<ServiceIncludedAction>,
    val optionalActions: List<ServiceOptionalAction>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceActions> = object : Parcelable.Creator<ServiceActions> {
            // Reads in the order that writeToParcel writes, and a null list read back becomes
            // empty.
            override fun createFromParcel(parcel: Parcel) = ServiceActions(
                parcel.createTypedArrayList(ServiceIncludedAction.CREATOR) ?: emptyList(),
                parcel.createTypedArrayList(ServiceOptionalAction.CREATOR) ?: emptyList()
            )

            override fun newArray(size: Int): Array<ServiceActions?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel, or the lists swap or fail to read.
        parcel.writeTypedList(includedActions)
        parcel.writeTypedList(optionalActions)
    }
}
