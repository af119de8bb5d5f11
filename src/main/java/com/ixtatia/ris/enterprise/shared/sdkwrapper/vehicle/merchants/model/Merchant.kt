/*
 * Holds one merchant's id, legal name, address, region, coordinates, contact details and opening
 * hours, maps them field by field into the SDK's domain Merchant, and writes or reads them as a
 * Parcel. Writing and reading walk the fields in the same fixed order, and each nested object
 * writes itself inline, so the parcel carries no markers between fields.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import kotlinx.parcelize.parcelableCreator

data class Merchant(
    val id: String,
    val legalName: String?,
    val address: Address,
    val region: Region,
    val coordinates: GeoCoordinates,
    val communication: Communication,
    val openingHours: OpeningHours
    ) : Parcelable  {
    /**
     * Each nested model converts itself, while id and legalName pass through unchanged.
     */
    fun mapMerchant():com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant{
        return com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant(
            id = id,
            legalName = legalName,
            address = address.mapAddress(),
            region = region.mapRegion(),
            coordinates = coordinates.mapGeoCoordinates(),
            communication = communication.mapCommunication(),
            openingHours = openingHours.mapOpeningHours()
        )
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

       // writeString accepts null, so a missing legalName is kept as null.
       dest.writeString(id)
       dest.writeString(legalName)
        // The nested objects are written in this order, and createFromParcel must read them back
        // in the same order.
        address.writeToParcel(dest, flags)
        region.writeToParcel(dest, flags)
        coordinates.writeToParcel(dest, flags)
        communication.writeToParcel(dest, flags)
        openingHours.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            val id = parcel.readString()
            val legalName = parcel.readString()
            val address = Address.CREATOR.createFromParcel(parcel)
            val region = Region.CREATOR.createFromParcel(parcel)
            // Unlike the other nested types, coordinates are read through the creator that
            // parcelableCreator finds for GeoCoordinates.
            val coordinates = parcelableCreator<GeoCoordinates>().createFromParcel(parcel)
            val communication = Communication.CREATOR.createFromParcel(parcel)
            val openingHours = OpeningHours.CREATOR.createFromParcel(parcel)

            // writeToParcel always writes a non-null id, so the !! holds for parcels it produced.
            return Merchant(id!!,legalName,address,region,coordinates,communication,openingHours)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
