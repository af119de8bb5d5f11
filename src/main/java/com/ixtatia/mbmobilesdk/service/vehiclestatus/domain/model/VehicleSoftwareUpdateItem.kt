/*
 * Carries one vehicle software update entry and flattens it into an Android Parcel so it can pass
 * between components or processes. writeToParcel writes the fields in a fixed order, and the
 * nested Creator reads them back in that same order, so the two must always change together. Each
 * nullable enum, list, number, boolean and nested item is preceded by an int flag, 0 for null and
 * 1 for present. Strings and the date rely on the Parcel's own null handling instead. Enums travel
 * as their names, and images and the remote start item are written inline by their own parcel
 * code.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class VehicleSoftwareUpdateItem(
    val title: String,
    val description: String,
    val updateDate: Date? = null,
    val status: VehicleSoftwareUpdateStatus? = null,
    val campaignId: String? = null,
    val termsOfUse: String? = null,
    val images: List<VehicleSoftwareUpdateItemImage>? = null,
    val duration: Int? = null,
    val category: VehicleSoftwareUpdateCategory? = null,
    val whileDriving: Boolean? = null,
    val installed: Boolean? = null,
    val retryable: Boolean? = null,
    val updateProgress: Int? = null,
    val remoteUpdateStart: VehicleSoftwareUpdateStartableItem? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeSerializable(updateDate)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(campaignId)
        dest.writeString(termsOfUse)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many image records to
            // read. For example, two images produce flag 1, size 2, then two image records.
            dest.writeInt(images.size)
            images.forEach { image ->
                image.writeToParcel(dest, flags)
            }
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        if (whileDriving == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as ints after the presence flag. For example, whileDriving =
            // false writes 1 then 0, and true writes 1 then 1.
            dest.writeInt(if (whileDriving) 1 else 0)
        }
        if (installed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (installed) 1 else 0)
        }
        if (retryable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (retryable) 1 else 0)
        }
        if (updateProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(updateProgress)
        }
        if (remoteUpdateStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested item writes its fields directly into this parcel. The reader must call
            // that type's CREATOR at exactly this position.
            remoteUpdateStart.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("DEPRECATION")
    class Creator : Parcelable.Creator<VehicleSoftwareUpdateItem> {
        /**
         * Every read consumes the next value, so reordering a single line shifts all later fields.
         * valueOf throws if a stored enum name is unknown, and the !! on title and description
         * throws if the parcel held null there.
         */
        override fun createFromParcel(parcel: Parcel): VehicleSoftwareUpdateItem {
            return VehicleSoftwareUpdateItem(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                updateDate = parcel.readSerializable() as Date?,
                status = if (parcel.readInt() == 0) null else
                    VehicleSoftwareUpdateStatus.valueOf(parcel.readString()!!),
                campaignId = parcel.readString(),
                termsOfUse = parcel.readString(),
                images = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<VehicleSoftwareUpdateItemImage>(size)
                    for (i in 0 until size) {
                        list.add(VehicleSoftwareUpdateItemImage.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                category = if (parcel.readInt() == 0) null else
                    VehicleSoftwareUpdateCategory.valueOf(parcel.readString()!!),
                whileDriving = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                installed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                retryable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                updateProgress = if (parcel.readInt() == 0) null else parcel.readInt(),
                remoteUpdateStart = if (parcel.readInt() == 0) null else
                    VehicleSoftwareUpdateStartableItem.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<VehicleSoftwareUpdateItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSoftwareUpdateItem> = Creator()
    }
}
