/*
 * Holds a region and a subregion name, either of which may be null, maps them to the SDK's domain
 * Region, and writes them to a Parcel as two strings that are read back in the same order.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable

data class Region(
    val region: String?,
    val subRegion: String?
):Parcelable{
    override fun describeContents(): Int {
   return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(region)
        dest.writeString(subRegion)
    }
    internal fun mapRegion():com.ixtatia.mbmobilesdk.service.merchants.domain.model.Region{
        return com.ixtatia.mbmobilesdk.service.merchants.domain.model.Region(region, subRegion)
        }
     companion object CREATOR : Parcelable.Creator<Region> {
         override fun createFromParcel(parcel: Parcel): Region {
             val region = parcel.readString()
             val subregion = parcel.readString()
             // readString already returns a String, so toString keeps the value, and the safe call
             // leaves a null as null.
             return Region(region?.toString(),subregion?.toString())
         }

         override fun newArray(size: Int): Array<Region?> {
             return arrayOfNulls(size)
         }
     }

}
