/*
 * Writes the payment asset as its type name, id, last digits, preferred flag and card brand.
 * Reading takes them back in the same order and rebuilds the matching asset subclass.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * What the company (B2B) flow starts with: the payment asset it pays with. The asset is written field by field, since
 * the SDK's assets are not parcelable.
 */
data class PaymentParamsB2B(val paymentAsset: PaymentAsset) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel matches on this simple class name to pick the subclass.
        parcel.writeString(paymentAsset.javaClass.simpleName)
        parcel.writeString(paymentAsset.id)
        parcel.writeString(paymentAsset.lastDigits)
        parcel.writeInt(if (paymentAsset.isPreferredAsset) 1 else 0)
        // Assets that are not cards write null here, and that null reads back as Brand.Unknown.
        parcel.writeString((paymentAsset as? PaymentAsset.CreditCard)?.brand?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentParamsB2B> {
        override fun createFromParcel(parcel: Parcel): PaymentParamsB2B {
            val type = parcel.readString()
            val id = parcel.readString().orEmpty()
            val lastDigits = parcel.readString().orEmpty()
            val preferred = parcel.readInt() == 1
            // A brand name that matches no Brand entry also falls back to Brand.Unknown.
            val brand = parcel.readString()?.let { name -> Brand.entries.firstOrNull { it.name == name } } ?: Brand.Unknown
            // Any type other than Sepa or CorpFleet, including a null type, is rebuilt as a
            // CreditCard. A CorpFleet asset writes "CorpFleet" and comes back as CorpFleet, and
            // the brand that was read is ignored.
            val asset = when (type) {
                PaymentAsset.Sepa::class.java.simpleName -> PaymentAsset.Sepa(id, lastDigits, preferred)
                PaymentAsset.CorpFleet::class.java.simpleName -> PaymentAsset.CorpFleet(id, lastDigits, preferred)
                else -> PaymentAsset.CreditCard(id, lastDigits, brand, preferred)
            }
            return PaymentParamsB2B(asset)
        }

        override fun newArray(size: Int): Array<PaymentParamsB2B?> = arrayOfNulls(size)
    }
}
