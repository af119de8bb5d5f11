/*
 * ServiceImage parcels the URL, the image type name and the entity tag as three strings, and
 * CREATOR reads them back in the same order.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/** An image of a service group (icon or banner) with the entity tag of its URL. */
data class ServiceImage(
    val url: String? = null,
    val type: ServiceImageType? = null,
    val eTag: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A null type is written as a null string and read back as null; any other string goes
        // through valueOf.
        dest.writeString(type?.name)
        dest.writeString(eTag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceImage> = object : Parcelable.Creator<ServiceImage> {
            override fun createFromParcel(parcel: Parcel): ServiceImage = ServiceImage(
                parcel.readString(),
                parcel.readString()?.let { ServiceImageType.valueOf(it) },
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ServiceImage?> = arrayOfNulls(size)
        }
    }
}
