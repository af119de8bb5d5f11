/*
 * Carries a map coordinate and an optional spotNName between Android components as a Parcelable.
 * The coordinate travels through Java serialization and the name as a nullable string.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.io.Serializable

data class ParkingDetailData(
    val coordinate: GeoCoordinate,
    val spotNName: String?
): Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the coordinate and then the name, the same order CREATOR reads them in; changing
     * either order alone breaks unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(coordinate as Serializable)
        dest.writeString(spotNName)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingDetailData> {
            override fun createFromParcel(parcel: Parcel): ParkingDetailData {
                // Reads the coordinate, then the name, mirroring writeToParcel; a null name that
                // was written comes back as null.
                return ParkingDetailData(
                    parcel.readSerializable() as GeoCoordinate,
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<ParkingDetailData?> = arrayOfNulls(size)
        }

    }
}
