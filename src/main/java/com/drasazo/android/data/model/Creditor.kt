package com.drasazo.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The creditor of a SEPA mandate. Written inline into the parcel of its mandate, so the read
 * order of CREATOR follows writeToParcel field for field.
 */
data class Creditor(
    val id: String?,
    val name: String,
    val streetName: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(streetName)
        dest.writeString(streetNumber)
        dest.writeString(postalCode)
        dest.writeString(city)
        dest.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<Creditor> {
        override fun createFromParcel(parcel: Parcel) = Creditor(
            id = parcel.readString(),
            name = parcel.readString().orEmpty(),
            streetName = parcel.readString(),
            streetNumber = parcel.readString(),
            postalCode = parcel.readString(),
            city = parcel.readString(),
            country = parcel.readString(),
        )

        override fun newArray(size: Int): Array<Creditor?> = arrayOfNulls(size)
    }
}
