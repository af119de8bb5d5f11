/*
 * Records where a charging station's data came from: a default origin plus per-attribute provider
 * overrides, which can be packed into a Parcel. Writing emits the nullable default origin, then
 * the override count, then each override's two strings. CREATOR reads them back in that same order
 * and hands each override to OriginOverrides.CREATOR.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * This class contains the charging station's data origin
 */
data class ChargingStationDataOrigin(
    val defaultOrigin: String?,
    val overrides: List<OriginOverrides>
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingStationDataOrigin> = object : Parcelable.Creator<ChargingStationDataOrigin> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                ChargingStationDataOrigin(
                    defaultOrigin = readString(),
                    overrides = ArrayList<OriginOverrides>().apply {
                        // The size comes first, then that many overrides from the current parcel
                        // position.
                        repeat(readInt()) {
                            add(OriginOverrides.CREATOR.createFromParcel(this@run))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ChargingStationDataOrigin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs an attribute key with the provider that supplied it. Both strings are required, so
     * reading a null from the parcel throws at the !!.
     */
    data class OriginOverrides(
        val attributeKey: String,
        val provider: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OriginOverrides> = object : Parcelable.Creator<OriginOverrides> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    OriginOverrides(
                        attributeKey = readString()!!,
                        provider = readString()!!
                    )
                }

                override fun newArray(size: Int): Array<OriginOverrides?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(attributeKey)
                writeString(provider)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // May be null; writeString accepts null and readString returns it, which keeps the
            // default optional.
            writeString(defaultOrigin)
            writeInt(overrides.size)
            overrides.forEach { it.writeToParcel(this, flags) }
        }
    }
}
