/*
 * Holds a charging tariff as a currency and an amount. The defaults are EUR and 0. Gson reads it
 * from the "currency" and "tariff" keys, and it travels as a Parcelable. The currency is stored by
 * its constant name and the amount as a float.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.google.gson.annotations.SerializedName

data class SimpleChargingTariff(
    @SerializedName("currency") val currency: Currency = Currency.EUR,
    @SerializedName("tariff") val tariff: Float = 0f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The currency goes in as its name string. The reader turns that name back into a value
        // with Currency.valueOf.
        parcel.writeString(currency.name)
        parcel.writeFloat(tariff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleChargingTariff> = object : Parcelable.Creator<SimpleChargingTariff> {
            override fun createFromParcel(parcel: Parcel): SimpleChargingTariff {
                return SimpleChargingTariff(
                    Currency.valueOf(parcel.readString()!!),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<SimpleChargingTariff?> {
                return arrayOfNulls(size)
            }
        }
    }
}
