/*
 * Moves one booking mobility option between Android components by flattening it into a Parcel and
 * rebuilding it from the same sequence. The secondary constructor must read exactly what
 * writeToParcel writes, in the same order. Any field that is added, removed or moved has to change
 * in both places. Price, lead time, regional limit and addresses are nested Parcelables that write
 * and read their own contents inside this stream.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BookingMobilityOption(
    val id: String,
    val groupId: String?,
    val title: String,
    val description: String?,
    val category: MobilityOptionCategory,
    val origin: MobilityOptionOrigin,
    val order: Int?,
    val price: MobilityOptionPrice?,
    val leadTime: MobilityOptionLeadTime?,
    val regionalLimit: MobilityOptionRegionalLimit?,
    val addresses: BookingMobilityOptionAddresses?
) : Parcelable {

    /**
     * Required strings are unwrapped with !!, so a parcel holding null for id, title or either
     * enum name throws here. valueOf also throws when the stored name matches no constant.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        MobilityOptionCategory.valueOf(source.readString()!!),
        MobilityOptionOrigin.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else parcelableCreator<MobilityOptionPrice>().createFromParcel(source),
        if (source.readInt() == 0) null else parcelableCreator<MobilityOptionLeadTime>().createFromParcel(source),
        if (source.readInt() == 0) null else MobilityOptionRegionalLimit.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else BookingMobilityOptionAddresses.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(groupId)
        writeString(title)
        writeString(description)
        writeString(category.name)
        writeString(origin.name)

        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }

        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price.writeToParcel(this, flags)
        }

        if (leadTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            leadTime.writeToParcel(this, flags)
        }

        if (regionalLimit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            regionalLimit.writeToParcel(this, flags)
        }

        if(addresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            addresses.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingMobilityOption> =
            object : Parcelable.Creator<BookingMobilityOption> {
                override fun createFromParcel(source: Parcel) = BookingMobilityOption(source)
                override fun newArray(size: Int) = arrayOfNulls<BookingMobilityOption>(size)
            }
    }
}
