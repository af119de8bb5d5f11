/*
 * ServiceGroup parcels its name, then each list as a count followed by its elements. Every element
 * is delegated to the parcel code of ServiceImage and Service.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A named group of a vehicle's services with its images. */
data class ServiceGroup(
    val group: String? = null,
    val images: List<ServiceImage> = emptyList(),
    val services: List<Service> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(group)
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        // Images come completely before the services count. For example, 2 images and 1 service
        // write name, 2, image, image, 1, service, and the reader relies on this order.
        dest.writeInt(services.size)
        services.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceGroup> = object : Parcelable.Creator<ServiceGroup> {
            override fun createFromParcel(parcel: Parcel): ServiceGroup {
                val group = parcel.readString()
                // The count is read once when the range is built, then each map step consumes one
                // image from the parcel.
                val images = (0 until parcel.readInt()).map { ServiceImage.CREATOR.createFromParcel(parcel) }
                val services = (0 until parcel.readInt()).map { Service.CREATOR.createFromParcel(parcel) }
                return ServiceGroup(group, images, services)
            }

            override fun newArray(size: Int): Array<ServiceGroup?> = arrayOfNulls(size)
        }
    }
}
