/*
 * Price of a service action, made Parcelable so it can be nested inside the action models. The
 * enum-typed currency and pricing model are written by name and restored with valueOf. The
 * optional net amount and rate each sit behind a 0/1 presence flag, while gross is always written.
 * Reader and writer must keep the same field order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.Currency

data class ServicePrice(
    val currency: Currency?,
    val model: ServicePriceModel?,
    val gross: Double,
    val net: Double? = null,
    val rate: ServicePriceRate? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicePrice> = object : Parcelable.Creator<ServicePrice> {
            // valueOf throws if a stored name matches no constant of its enum, so writer and
            // reader must share the same enum constants.
            override fun createFromParcel(parcel: Parcel) = ServicePrice(
                if (parcel.readInt() == 0) null else Currency.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ServicePriceModel.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ServicePriceRate.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ServicePrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (currency == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(currency.name)
            }
            if (model == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(model.name)
            }
            // Gross is non-null and written without a flag, so the reader takes exactly one double
            // here.
            writeDouble(gross)
            if (net == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(net)
            }
            if (rate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rate.writeToParcel(dest, flags)
            }
        }
    }
}
