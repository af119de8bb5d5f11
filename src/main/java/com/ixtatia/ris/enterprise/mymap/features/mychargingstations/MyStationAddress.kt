/*
 * Holds a station's address as five non-null strings, each empty by default. It turns an Address
 * into this type through convert() and formats it back through Address.Factory. As a Parcelable,
 * it writes and reads the five strings in a fixed order.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.mapproviderapi.address.Address

data class MyStationAddress(
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val countryCode: String = ""
) : Parcelable {

    /**
     * Builds a new Address on every call. city and countryCode are passed by position and the
     * other parts by name. The result is that Address's own formatting, on one line or several.
     */
    fun getFormatted(withLineBreak: Boolean = true): String {
        return Address.Factory
            .create(city, countryCode, houseNumber = houseNumber, postalCode = postalCode, street = street)
            .getFormatted(withLineBreak)
    }

    override fun describeContents() = 0

    /**
     * The write order is street, houseNumber, postalCode, city, countryCode. CREATOR reads in
     * exactly this order, so adding or moving a field means changing both sides.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(street)
        writeString(houseNumber)
        writeString(postalCode)
        writeString(city)
        writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyStationAddress> = object : Parcelable.Creator<MyStationAddress> {
            // The !! is safe here only because the properties are non-null, so writeToParcel never
            // writes a null string.
            override fun createFromParcel(source: Parcel): MyStationAddress = MyStationAddress(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<MyStationAddress?> = arrayOfNulls(size)
        }
    }
}

/**
 * The station address of a geocoded [Address]; missing parts become empty strings.
 */
fun Address.convert(): MyStationAddress = MyStationAddress(
    street = street.orEmpty(),
    houseNumber = houseNumber.orEmpty(),
    postalCode = postalCode.orEmpty(),
    city = city.orEmpty(),
    countryCode = countryCode.orEmpty()
)
