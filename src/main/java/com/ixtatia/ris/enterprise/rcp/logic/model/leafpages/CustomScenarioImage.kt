/*
 * Pairs an image's type string with its url and implements Parcelable by writing both strings in a
 * fixed order.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

data class CustomScenarioImage(val type : String, val url : String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<CustomScenarioImage> {
        /**
         * Reads type and then url, the order writeToParcel writes them. The !! throws if either
         * string read back is null.
         */
        override fun createFromParcel(parcelIn: Parcel): CustomScenarioImage {
            return CustomScenarioImage(parcelIn.readString()!!, parcelIn.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomScenarioImage?> {
            return arrayOfNulls(size)
        }
    }
}
