package com.drasazo.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The base URI of the payment service. Written inline into its holder's parcel, so it is read back
 * through CREATOR at the same position.
 */
data class BaseUri(val uri: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<BaseUri> {
        override fun createFromParcel(parcel: Parcel): BaseUri = BaseUri(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<BaseUri?> = arrayOfNulls(size)
    }
}
