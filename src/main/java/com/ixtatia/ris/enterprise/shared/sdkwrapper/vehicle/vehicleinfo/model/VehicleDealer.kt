/*
 * Holds a vehicle's dealer, maps it back to the SDK's model, and parcels it field by field, with
 * markers for the nullable date and merchant.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import java.util.Date

/**
 * A dealer of the vehicle in its role (sales or service), with the merchant's details when known.
 */
data class VehicleDealer(
    val dealerId: String,
    val role: DealerRole? = null,
    val updatedAt: Date? = null,
    val merchant: Merchant? = null,
) : Parcelable {

    fun mapVehicleDealer() = com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer(
        dealerId = dealerId,
        role = role?.mapDealerRole(),
        updatedAt = updatedAt,
        merchant = merchant?.mapMerchant(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dealerId)
        dest.writeString(role?.name)
        // -1 marks a missing date, and the reader keeps only values of zero or more.
        dest.writeLong(updatedAt?.time ?: -1L)
        // Writes 1 before the merchant's own fields, or 0 when there is no merchant;
        // createFromParcel reads this flag to decide whether to read a Merchant.
        dest.writeInt(if (merchant == null) 0 else 1)
        merchant?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VehicleDealer> {
        override fun createFromParcel(parcel: Parcel): VehicleDealer {
            val dealerId = parcel.readString()!!
            // The role travels as its constant name, and null means no role. valueOf throws for a
            // name DealerRole lacks.
            val role = parcel.readString()?.let { DealerRole.valueOf(it) }
            val updatedAt = parcel.readLong().takeIf { it >= 0 }?.let { Date(it) }
            val merchant = if (parcel.readInt() == 1) Merchant.CREATOR.createFromParcel(parcel) else null
            return VehicleDealer(dealerId, role, updatedAt, merchant)
        }

        override fun newArray(size: Int): Array<VehicleDealer?> = arrayOfNulls(size)
    }
}
