/*
 * Lets one message travel through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ixtatia.mbreachmekit.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val key: String,
    val title: String,
    val sender: String,
    val content: String,
    val time: Long,
    val read: Boolean,
    val attachments: List<Attachment>,
    val folder: FolderType,
    val theme: String,
    val selected: Boolean,
    val editMode: Boolean,
    val templateKey: String,
    val favourite: Boolean,
    val campaignId: String) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them, so any change on one side must
     * be matched on the other. A missing string makes a !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.run {
            // Attachments arrive as a count followed by that many records, e.g. 2 then two
            // Attachment records.
            val size = readInt()
            val list = mutableListOf<Attachment>()
            repeat(size) {
                list.add(Attachment.CREATOR.createFromParcel(parcel))
            }
            list
        },
        FolderType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(sender)
        parcel.writeString(content)
        parcel.writeLong(time)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(attachments.size)
        attachments.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(folder.name)
        parcel.writeString(theme)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (editMode) 1 else 0)
        parcel.writeString(templateKey)
        parcel.writeInt(if (favourite) 1 else 0)
        parcel.writeString(campaignId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
