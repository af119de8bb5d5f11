/*
 * Describes one mobility option with its category, origin, optional order, price, lead time,
 * regional limit and address types, and serializes it to an Android Parcel by hand. writeToParcel
 * and createFromParcel share one field order. Each nullable Int or nested Parcelable is preceded
 * by an int flag: 0 for null, 1 for present. A present nested object writes itself inline right
 * after its flag. Enums travel as their name strings and are restored with valueOf.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MobilityOption(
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
    val addresses: List<MobilityOptionAddressType>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilityOption> = object : Parcelable.Creator<MobilityOption> {
            // Id, title, category and origin are read with !!, so nulls written there fail on
            // read. GroupId and description may be null because writeString accepts null.
            override fun createFromParcel(source: Parcel): MobilityOption = MobilityOption(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                MobilityOptionCategory.valueOf(source.readString()!!),
                MobilityOptionOrigin.valueOf(source.readString()!!),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) parcelableCreator<MobilityOptionPrice>().createFromParcel(source) else null,
                if (source.readInt() != 0) parcelableCreator<MobilityOptionLeadTime>().createFromParcel(source) else null,
                if (source.readInt() != 0) MobilityOptionRegionalLimit.CREATOR.createFromParcel(source) else null,
                mutableListOf<MobilityOptionAddressType>().apply {
                    // The list count comes first. For addresses [A, B] the parcel holds 2 and then
                    // the two names, so reading loops twice. A count of 0 yields an empty list.
                    repeat(source.readInt()) { add(MobilityOptionAddressType.valueOf(source.readString()!!)) }
                }
            )

            override fun newArray(size: Int): Array<MobilityOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(groupId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(category.name)
        dest.writeString(origin.name)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (leadTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leadTime.writeToParcel(dest, flags)
        }
        if (regionalLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            regionalLimit.writeToParcel(dest, flags)
        }
        // Count, then one name per entry, matching the repeat loop on the read side.
        dest.writeInt(addresses.size)
        addresses.forEach {
            dest.writeString(it.name)
        }
    }
}
