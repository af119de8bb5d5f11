/*
 * Carries an operation code and its package flag through Android parcels; the creator reads fields
 * in the same order writeToParcel writes them.
 */
package com.ixtatia.mycar.usfeature.history.model

import android.os.Parcel
import android.os.Parcelable

data class Opcode(
    val code: String,
    val isPackage: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // The flag travels as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (isPackage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Opcode> = Creator()
    }

    class Creator : Parcelable.Creator<Opcode> {
        override fun createFromParcel(parcel: Parcel): Opcode {
            return Opcode(
                code = parcel.readString()!!,
                isPackage = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Opcode?> {
            return arrayOfNulls(size)
        }
    }
}
