/*
 * Holds four button label strings, a primary and a secondary one for each of two tutorial pages,
 * and makes them Parcelable. writeToParcel stores the strings in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR gives the platform that constructor.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import android.os.Parcel
import android.os.Parcelable

data class TutorialPageButtonConfig(
    val firstPagePrimaryButton: String,
    val firstPageSecondaryButton: String,
    val secondPagePrimaryButton: String,
    val secondPageSecondaryButton: String
) : Parcelable {

    /**
     * Values are matched by position, not by name, so this read order must match writeToParcel
     * exactly. The !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstPagePrimaryButton)
        parcel.writeString(firstPageSecondaryButton)
        parcel.writeString(secondPagePrimaryButton)
        parcel.writeString(secondPageSecondaryButton)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialPageButtonConfig> {
        override fun createFromParcel(parcel: Parcel): TutorialPageButtonConfig {
            return TutorialPageButtonConfig(parcel)
        }

        override fun newArray(size: Int): Array<TutorialPageButtonConfig?> {
            return arrayOfNulls(size)
        }
    }
}
