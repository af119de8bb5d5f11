/*
 * Pairs an interaction type with its on/off value so the pair can travel through the dialog's
 * argument bundle. writeToParcel and createFromParcel must keep the same field order: the type
 * name as a string, then the flag as an int.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

import android.os.Parcel
import android.os.Parcelable

data class OneInteractionItem(
    val type: OneInteractionType,
    val value: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels by name and is read back with valueOf, which throws if the string is
        // not a constant's name.
        parcel.writeString(type.name)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OneInteractionItem> {

        override fun createFromParcel(parcel: Parcel): OneInteractionItem {
            return OneInteractionItem(OneInteractionType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OneInteractionItem?> {
            return arrayOfNulls(size)
        }
    }
}
