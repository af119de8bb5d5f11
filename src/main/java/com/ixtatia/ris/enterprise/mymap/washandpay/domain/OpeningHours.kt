/*
 * Holds one day's opening window as optional strings and makes it Parcelable by hand, so it can
 * travel in Android bundles and intents. The writer and the Creator must handle the three fields
 * in the same order.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable

data class OpeningHours(
    val day: String? = null,
    val from: String? = null,
    val to: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay day, from, to, because createFromParcel reads the fields back in that
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(from)
        dest.writeString(to)
    }

    class Creator : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            return OpeningHours(
                day = parcel.readString(),
                from = parcel.readString(),
                to = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
    }
}
