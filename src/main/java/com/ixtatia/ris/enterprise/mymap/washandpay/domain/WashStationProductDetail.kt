/*
 * Carries the offer data attached to a wash product and writes it field by field into a Parcel:
 * description lines, redeemed flag, optional VAT and amount, and currency. Booleans travel as
 * ints. Each nullable number is preceded by a presence int, so the reader knows whether to consume
 * a value.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable

data class WashStationProductDetail(
    val productOfferingId: String,
    val description: List<String>,
    val isRedeemed: Boolean,
    val vat: Int?,
    val amount: Double?,
    val currency: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashStationProductDetail> = object :
            Parcelable.Creator<WashStationProductDetail> {
            // Reads must mirror writeToParcel. For vat=19 the stream holds 1 then 19, while a null
            // vat holds only 0, and the next read is the amount flag.
            override fun createFromParcel(source: Parcel): WashStationProductDetail =
                WashStationProductDetail(
                    productOfferingId = source.readString()!!,
                    description = source.createStringArrayList()!!,
                    isRedeemed = source.readInt() != 0,
                    vat = if (source.readInt() == 0) null else source.readInt(),
                    amount = if (source.readInt() != 0) source.readDouble() else null,
                    currency = source.readString()!!
                )

            override fun newArray(size: Int): Array<WashStationProductDetail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productOfferingId)
        dest.writeStringList(description)
        // Any nonzero int reads back as true.
        dest.writeInt(if (isRedeemed) 1 else 0)
        // Nullable values are preceded by a 0/1 presence flag
        if (vat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vat)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(currency)
    }
}
