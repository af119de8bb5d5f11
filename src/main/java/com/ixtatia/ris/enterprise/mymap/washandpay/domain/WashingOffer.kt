/*
 * Describes a washing offer with optional id, name, description lines and amount, plus a required
 * VAT integer and currency, and passes it between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must agree on field order and on the presence flag
 * written before the amount.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable

data class WashingOffer(
    val id: String?,
    val name: String?,
    val description: List<String>?,
    val vat: Int,
    val amount: Double?,
    val currency: String,
) : Parcelable {
    /**
     * When the flag read is 0, no double is read, so the next read is the currency. For example,
     * an amount of 4.5 is written as 1 followed by 4.5, and null is written as 0 alone. A null
     * currency string here throws at the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(description)
        parcel.writeInt(vat)
        // A leading 0/1 flag marks whether the amount follows
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WashingOffer> {
        override fun createFromParcel(parcel: Parcel): WashingOffer {
            return WashingOffer(parcel)
        }

        override fun newArray(size: Int): Array<WashingOffer?> {
            return arrayOfNulls(size)
        }
    }
}
