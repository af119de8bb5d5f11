/*
 * Holds seller details and makes them Parcelable by writing each field in a fixed sequence.
 * createFromParcel reads the fields back in that same sequence, and both sides hand the address to
 * WashingAddress's own parcel code.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingAddress

data class WashAndPaySellerInfo(
    val companyName: String,
    val address: WashingAddress,
    val tel: String,
    val email: String,
    val registrationPlace: String,
    val registrationNumber: String,
    val vatId: String,
    val management: List<String>,
    val disclaimer: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        // The address is written inline rather than as a nested Parcelable, so the read side must
        // call WashingAddress.CREATOR at exactly this position.
        address.writeToParcel(parcel, flags)
        parcel.writeString(tel)
        parcel.writeString(email)
        parcel.writeString(registrationPlace)
        parcel.writeString(registrationNumber)
        parcel.writeString(vatId)
        // createStringArrayList on the read side rebuilds this list as an ArrayList.
        parcel.writeStringList(management)
        parcel.writeString(disclaimer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WashAndPaySellerInfo> {
        override fun createFromParcel(parcel: Parcel): WashAndPaySellerInfo {
            // The arguments must mirror writeToParcel's order, since swapping any two reads shifts
            // every later field.
            return WashAndPaySellerInfo(
                parcel.readString()!!,
                WashingAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WashAndPaySellerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
