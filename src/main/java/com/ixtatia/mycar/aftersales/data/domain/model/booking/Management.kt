/*
 * Wraps an Actions value so it can travel in a Parcel; the parcel content is exactly what Actions
 * writes, with no flag or header of its own.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Management(
    val actions: Actions
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Management> = object : Parcelable.Creator<Management> {
            // Looks up Actions' creator through parcelize's parcelableCreator, so reading mirrors
            // actions.writeToParcel.
            override fun createFromParcel(source: Parcel): Management = Management(
                parcelableCreator<Actions>().createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Management?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        actions.writeToParcel(dest, flags)
    }
}
