/*
 * Holds one bullet point of a "What is new" feature and copies it to and from a Parcel by hand, so
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.HighlightType

data class WhatIsNewBulletPoint(
    val titleRes: Int,
    val descriptionRes: Int,
    val icon: Int,
    val type: HighlightType = HighlightType.Unknown,
    val isClickable: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WhatIsNewBulletPoint> {
        override fun createFromParcel(parcel: Parcel): WhatIsNewBulletPoint {
            // Reads the three ints, then the nested type, then the flag; a missing type makes the
            // !! assertion throw.
            return WhatIsNewBulletPoint(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(WhatIsNewBulletPoint::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WhatIsNewBulletPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
        dest.writeInt(icon)
        dest.writeParcelable(type, flags)
        // Written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isClickable) 1 else 0)
    }
}
