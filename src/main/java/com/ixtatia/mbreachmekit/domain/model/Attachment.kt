/*
 * Attachment parcels itself by hand. writeToParcel and the Parcel constructor must list the same
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.ixtatia.mbreachmekit.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A file attached to a message; key and messageKey address it in the backend. success tells whether its
 * last download succeeded.
 */
data class Attachment(
    val title: String,
    val type: Type,
    val key: String,
    val messageKey: String,
    val size: Long,
    val isRead: Boolean,
    val success: Boolean = false
) : Parcelable {

    /**
     * fileSystemType is the MIME type the file is opened with.
     */
    enum class Type(val fileSystemType: String) {
        /**
         * A wildcard type covering every image subtype.
         */
        IMAGE("image/*"),
        VCF("text/x-vcard"),
        PDF("application/pdf"),
        DOC("application/msword"),
        XLS("application/vnd.ms-excel"),
        XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        UNKNOWN("*/*")
    }

    /**
     * Reads in exactly writeToParcel's order; a null string makes !! throw, and an unknown type
     * name makes Type.valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Type.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(key)
        parcel.writeString(messageKey)
        parcel.writeLong(size)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel): Attachment = Attachment(parcel)
            override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
        }
    }
}
