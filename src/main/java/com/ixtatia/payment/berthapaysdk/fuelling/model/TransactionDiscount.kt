/*
 * Holds a discount applied to a transaction and makes it Parcelable. The id and campaign title
 * travel as strings and the amount as a Java Serializable, and all three are read back in the
 * order they were written.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class TransactionDiscount(
    val id: String,
    val campaignTitle: String,
    val discountAmount: Money
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(campaignTitle)
        // The cast throws ClassCastException at runtime if this Money value is not Serializable.
        dest.writeSerializable(discountAmount as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionDiscount> {
        override fun createFromParcel(parcel: Parcel): TransactionDiscount {
            return TransactionDiscount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Money
            )
        }

        override fun newArray(size: Int): Array<TransactionDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
