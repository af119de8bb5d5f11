/*
 * Holds the optional parts of one address and passes them through a Parcel as six strings in a
 * fixed order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingMobilityOptionAddress(
    val countryCode: String?,
    val street: String?,
    val number: String?,
    val city: String?,
    val zipCode: String?,
    val formattedAddress: String?
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them. A null written for any field comes
     * back as null, so no presence flags are needed.
     */
    constructor(source: Parcel): this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(countryCode)
        writeString(street)
        writeString(number)
        writeString(city)
        writeString(zipCode)
        writeString(formattedAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingMobilityOptionAddress> =
            object : Parcelable.Creator<BookingMobilityOptionAddress> {
                override fun createFromParcel(source: Parcel) = BookingMobilityOptionAddress(source)
                override fun newArray(size: Int) = arrayOfNulls<BookingMobilityOptionAddress>(size)
            }
    }
}
