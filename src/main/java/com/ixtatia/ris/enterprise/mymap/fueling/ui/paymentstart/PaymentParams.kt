package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.payment.berthapaysdk.fueling.UserAccessToken
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

data class PaymentParams(
    val paymentAsset: PaymentAsset,
    val userAccessToken: UserAccessToken
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * Write order must match createFromParcel, which reads the asset first, then the token string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentAsset, flags)
        parcel.writeString(userAccessToken.value)
    }

    class Creator : Parcelable.Creator<PaymentParams> {
        override fun createFromParcel(parcel: Parcel) = PaymentParams(
            parcel.readParcelable(PaymentParams::class.java.classLoader)!!,
            UserAccessToken(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<PaymentParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> = Creator()
    }
}
