/*
 * Holds the details of one remote software update and writes them into an Android Parcel, which
 * Creator reads back to rebuild the object; both sides must keep the same field order.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

import android.os.Parcel
import android.os.Parcelable

data class RemoteSoftwareUpdateDetailsInfo(
    val packageId: String,
    val releasePackageId: String,
    val title: String,
    val subtitle: String? = null,
    val description: String,
    val termsOfUse: String? = null,
    val durationInMinutes: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageId)
        dest.writeString(releasePackageId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(termsOfUse)
        // A presence marker precedes the optional duration
        durationInMinutes?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RemoteSoftwareUpdateDetailsInfo> {
        /**
         * Reads fields in the order writeToParcel wrote them; !! makes a null in a required field
         * throw. The trailing int picks the duration: 0 gives null, while 1 followed by 45 gives
         * 45.
         */
        override fun createFromParcel(inp: Parcel) = RemoteSoftwareUpdateDetailsInfo(
            inp.readString()!!,
            inp.readString()!!,
            inp.readString()!!,
            inp.readString(),
            inp.readString()!!,
            inp.readString(),
            if (inp.readInt() == 0) {
                null
            } else {
                inp.readInt()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<RemoteSoftwareUpdateDetailsInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteSoftwareUpdateDetailsInfo> = Creator()
    }
}
