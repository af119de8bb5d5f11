/*
 * Represents whether a fueling transaction is active, as a sealed Parcelable type. Each of its two
 * cases supplies its own CREATOR, which Android's Parcel mechanism uses to rebuild it.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import android.os.Parcel
import android.os.Parcelable

sealed class FuelingTransaction : Parcelable {

    object NoActiveTransaction : FuelingTransaction() {

        @JvmField
        val CREATOR: Parcelable.Creator<NoActiveTransaction> =
            object : Parcelable.Creator<NoActiveTransaction> {

                override fun createFromParcel(parcel: Parcel): NoActiveTransaction {
                    // Consumes the int written by writeToParcel, so the parcel's read position
                    // stays in line with what was written.
                    parcel.readInt()
                    return NoActiveTransaction
                }

                override fun newArray(size: Int): Array<NoActiveTransaction?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The object holds no state. This marker int is written only so that createFromParcel
            // can read it back and discard it.
            dest.writeInt(1)
        }


    }

    data class ActiveTransaction(
        val pumpnGoTransactionId: String,
        val paymentTransactionId: String?
    ) : FuelingTransaction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the read order in CREATOR. paymentTransactionId may be
            // written as null.
            dest.writeString(pumpnGoTransactionId)
            dest.writeString(paymentTransactionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActiveTransaction> {
                // The first string must be non-null. If the parcel holds null here, the !!
                // assertion throws a NullPointerException.
                override fun createFromParcel(parcel: Parcel) = ActiveTransaction(
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ActiveTransaction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
