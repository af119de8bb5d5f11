/*
 * The status enum is itself Parcelable and is written and read as its constant name.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/** State of a prerequisite: not set yet, or set and waiting for the backend. */
enum class PrerequisiteStatus : Parcelable {
    UNKNOWN,
    NOT_SET,
    PENDING;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrerequisiteStatus> = object : Parcelable.Creator<PrerequisiteStatus> {
            // The name written is never null, so the non-null assertion holds for parcels this
            // enum wrote; an unknown name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel): PrerequisiteStatus = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PrerequisiteStatus?> = arrayOfNulls(size)
        }
    }
}
