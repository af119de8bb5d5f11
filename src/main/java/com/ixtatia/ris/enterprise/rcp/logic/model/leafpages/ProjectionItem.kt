/*
 * Carries a projection entry through a Parcel as five strings: id, the LockingProjection constant
 * name, name, image URL and video URL. CREATOR reads them back in the same order to rebuild the
 * item.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

/**
 * The item class which describe a projection data
 *
 */
data class ProjectionItem(
    val id: String,
    val type: LockingProjection,
    val name: String,
    val imageUrl: String,
    val videoUrl: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProjectionItem> {
            override fun createFromParcel(parcel: Parcel): ProjectionItem {
                // Each read uses !!, so a null string throws, and the second string must name a
                // LockingProjection constant or valueOf throws. The reads must match the write
                // order, or the fields come back swapped.
                return ProjectionItem(
                    parcel.readString()!!,
                    LockingProjection.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProjectionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
