/*
 * Carries a list of payment assets between screens as a Parcelable, writing it as one serialized
 * ArrayList and reading it back through CREATOR.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

data class PaymentParams(
    val paymentAssets: List<PaymentAsset>
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * The assets go as one serialized list, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying into an ArrayList gives writeSerializable a Serializable object whatever List
        // type was passed; every PaymentAsset must also be Serializable, or the write throws.
        parcel.writeSerializable(ArrayList(paymentAssets))
    }

    class Creator : Parcelable.Creator<PaymentParams> {
        /**
         * The cast is unchecked, so element types are not verified when reading.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentParams(
            @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as List<PaymentAsset>)
        )
        override fun newArray(size: Int): Array<PaymentParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> = Creator()
    }
}
