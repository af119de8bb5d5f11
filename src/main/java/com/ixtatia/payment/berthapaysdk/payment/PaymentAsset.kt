/*
 * Holds one user payment method so that it can travel through Android Parcels: the parcel
 * constructor reads the same four values, in the same order, that writeToParcel writes, with the
 * brand stored by enum name and isDefault as 1 or 0.
 */
package com.ixtatia.payment.berthapaysdk.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentAsset(
    val value: String,
    val lastDigits: String,
    val brand: Brand,
    val isDefault: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Brand.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(lastDigits)
        parcel.writeString(brand.name)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentAsset> {
        override fun createFromParcel(parcel: Parcel) = PaymentAsset(parcel)
        override fun newArray(size: Int): Array<PaymentAsset?> = arrayOfNulls(size)
    }

}
