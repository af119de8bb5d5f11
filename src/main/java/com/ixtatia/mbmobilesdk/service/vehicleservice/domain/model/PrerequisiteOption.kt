/*
 * PrerequisiteOption writes itself to a Parcel as the option name, then the number of missing
 * fields, then each field, with enums stored by their constant names. CREATOR reads the same
 * sequence back.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a prerequisite (a communication channel) and the user data it still lacks.
 */
data class PrerequisiteOption(
    val name: CommunicationOption? = null,
    val missingField: List<MissingField?> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name?.name)
        // The count tells the reader how many strings follow; for example, [EMAIL, null] writes 2,
        // "EMAIL", null.
        parcel.writeInt(missingField.size)
        missingField.forEach { parcel.writeString(it?.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrerequisiteOption> = object : Parcelable.Creator<PrerequisiteOption> {
            override fun createFromParcel(parcel: Parcel): PrerequisiteOption {
                // valueOf throws IllegalArgumentException for a name that is not a constant of the
                // enum.
                val name = parcel.readString()?.let { CommunicationOption.valueOf(it) }
                val count = parcel.readInt()
                // A null entry in the list survives the round trip as null.
                val fields = (0 until count).map { parcel.readString()?.let { MissingField.valueOf(it) } }
                return PrerequisiteOption(name, fields)
            }

            override fun newArray(size: Int): Array<PrerequisiteOption?> = arrayOfNulls(size)
        }
    }
}
