/*
 * Parcels a named upcoming service with an optional Opcode, writing a presence marker before the
 * Opcode's own fields so the creator knows whether to rebuild it.
 */
package com.ixtatia.mycar.usfeature.history.model

import android.os.Parcel
import android.os.Parcelable

data class UpcomingService(
    val name: String,
    val opcode: Opcode?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A 0 marker means no opcode follows and 1 means Opcode fields come next, so
        // createFromParcel must read the marker before touching those fields.
        if (opcode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            opcode.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingService> = Creator()
    }

    class Creator : Parcelable.Creator<UpcomingService> {

        override fun createFromParcel(parcel: Parcel): UpcomingService {
            return UpcomingService(
                name = parcel.readString()!!,
                opcode = if (parcel.readInt() == 0) null else Opcode.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpcomingService?> {
            return arrayOfNulls(size)
        }
    }
}
