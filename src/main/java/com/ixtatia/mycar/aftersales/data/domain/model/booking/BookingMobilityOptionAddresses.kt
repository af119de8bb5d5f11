/*
 * Groups the optional pick-up and delivery addresses of a mobility option. Each one is parcelled
 * as a presence flag, followed by the nested address strings only when the address is present.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingMobilityOptionAddresses(
    val pickUpAddress: BookingMobilityOptionAddress?,
    val deliveryAddress: BookingMobilityOptionAddress?
): Parcelable {
    /**
     * Reads pick-up before delivery, matching writeToParcel. For a missing pick-up and a present
     * delivery, the parcel holds 0, then 1, then the six address strings.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else BookingMobilityOptionAddress.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else BookingMobilityOptionAddress.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writing only 0 for a missing address keeps the reader in step, because no address
        // strings follow the flag.
        if (pickUpAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pickUpAddress.writeToParcel(this, flags)
        }
        if (deliveryAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            deliveryAddress.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingMobilityOptionAddresses> =
            object : Parcelable.Creator<BookingMobilityOptionAddresses> {
                override fun createFromParcel(source: Parcel) = BookingMobilityOptionAddresses(source)
                override fun newArray(size: Int) = arrayOfNulls<BookingMobilityOptionAddresses>(size)
            }
    }
}
