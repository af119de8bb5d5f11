/*
 * Checkbox writes itself to a Parcel by hand as two strings and then the nullable mandatory flag
 * as an int. Its CREATOR reads them back in that same order.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A checkbox the user has to (or may) tick to fulfil a prerequisite. */
data class Checkbox(
    val id: String? = null,
    val text: String? = null,
    val mandatory: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        // Tri-state encoding: -1 for null, 1 for true, 0 for false.
        parcel.writeInt(
            when (mandatory) {
                null -> -1
                true -> 1
                false -> 0
            }
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Checkbox> = object : Parcelable.Creator<Checkbox> {
            override fun createFromParcel(parcel: Parcel): Checkbox = Checkbox(
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    -1 -> null
                    // Any value other than -1 and 0 reads back as true, so the 1 written for true
                    // maps back to true.
                    0 -> false
                    else -> true
                }
            )

            override fun newArray(size: Int): Array<Checkbox?> = arrayOfNulls(size)
        }
    }
}
