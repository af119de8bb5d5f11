/*
 * Holds a seven-part postal address that Android can pass between components as a Parcelable, and
 * turns it into the map provider's Address to get display text. The parcel constructor reads the
 * strings back in the exact order writeToParcel writes them, so the two must change together. The
 * formatted and shortText getters build a new Address on every access and do not cache it.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mycar.mapproviderapi.address.Address

data class WashingAddress(
    val city: String?,
    val countryCode: String?,
    val countryName: String?,
    val district: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val street: String?
) : Parcelable {
    /**
     * Reads seven nullable strings by position, and a null written by writeString is read back as
     * null, so missing parts survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Uses the provider Address with false as its only argument, so the resulting text depends
     * entirely on that class.
     */
    val formatted
        get() = toMapAddress().getFormatted(false)

    val shortText
        get() = toMapAddress().shortText

    /**
     * The arguments are passed by position, so Address must take city, country code, country name,
     * district, house number, postal code and street in this order.
     */
    fun toMapAddress(): Address =
        Address(
            city,
            countryCode,
            countryName,
            district,
            houseNumber,
            postalCode,
            street
        )

    /**
     * This field order is the parcel layout that the parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(district)
        parcel.writeString(houseNumber)
        parcel.writeString(postalCode)
        parcel.writeString(street)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WashingAddress> {
        override fun createFromParcel(parcel: Parcel): WashingAddress {
            return WashingAddress(parcel)
        }

        override fun newArray(size: Int): Array<WashingAddress?> {
            return arrayOfNulls(size)
        }
    }

}
