/*
 * Holds one service price rate (gross amount, unit, optional quantity, net amount and taxes) and
 * turns it into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, because a Parcel stores no field names.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServicePriceRate(
    val gross: Double,
    val unit: ServicePriceRateUnit,
    val quantity: Int?,
    val net: Double?,
    val taxes: List<ServiceDistanceTaxes>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(gross)
        parcel.writeString(unit.name)
        // Each nullable field is preceded by an int flag, 0 for null and 1 for present, so the
        // reader knows whether a value follows.
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (net == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(net)
        }
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list size goes first so the reader knows how many taxes to read; two taxes give
            // 1, then 2, then each tax's own fields.
            parcel.writeInt(taxes.size)
            taxes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServicePriceRate> {
        override fun createFromParcel(parcel: Parcel): ServicePriceRate {
            val gross = parcel.readDouble()
            // The unit is stored by its constant name, so valueOf throws if the stored text
            // matches no constant.
            val unit = ServicePriceRateUnit.valueOf(parcel.readString()!!)
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            val net = if (parcel.readInt() == 0) null else parcel.readDouble()
            val taxes = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                mutableListOf<ServiceDistanceTaxes>().apply {
                    repeat(count) { add(ServiceDistanceTaxes.CREATOR.createFromParcel(parcel)) }
                }
            }
            return ServicePriceRate(gross, unit, quantity, net, taxes)
        }

        override fun newArray(size: Int): Array<ServicePriceRate?> = arrayOfNulls(size)
    }


}
