/*
 * Holds one parking booking as a Parcelable so it can pass between Android components. The
 * secondary constructor and writeToParcel must stay in lockstep, because each side handles the
 * fields in declaration order. Nullable Doubles and the status enum are preceded by a presence
 * int. CREATOR routes unparcelling back into that constructor.
 */
package com.ixtatia.mycar.screen.transaction.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.util.Date

class ParkingTransaction(
    val spotName: String?,
    val coordinate: GeoCoordinate,
    val bookingId: String?, // externalBookingId
    val ciamId: String?,
    val address: Address?,
    val arrivalTime: Date?,
    val departureTime: Date?,
    val duration: Double?, // must be in minutes
    val currency: String?,
    val totalPrice: Double?,
    val invoiceUrl: String?,
    val parkingPassUrl: String?,
    val cancelByTime: Date?,
    val isPaymentInfoUnavailable: Boolean,
    val TransactionStatus: TransactionStatus?
) : Parcelable {


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later read. The coordinate cast expects a
     * non-null value.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as GeoCoordinate,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Address?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) com.ixtatia.mycar.screen.transaction.model.TransactionStatus.valueOf(parcel.readString()!!) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spotName)
        parcel.writeSerializable(coordinate)
        parcel.writeString(bookingId)
        parcel.writeString(ciamId)
        parcel.writeSerializable(address)
        parcel.writeSerializable(arrivalTime)
        parcel.writeSerializable(departureTime)
        // A presence flag comes before the value because writeDouble cannot carry null. For
        // example, 45.0 is written as 1 followed by 45.0, while null is written as a lone 0.
        duration?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(currency)
        totalPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(invoiceUrl)
        parcel.writeString(parkingPassUrl)
        parcel.writeSerializable(cancelByTime)
        parcel.writeInt(if (isPaymentInfoUnavailable) 1 else 0)
        // The status travels as its constant name and is rebuilt with valueOf, so a name missing
        // from the reader's enum makes unparcelling throw.
        TransactionStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)

        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingTransaction> =
            object : Parcelable.Creator<ParkingTransaction> {
                override fun createFromParcel(parcel: Parcel): ParkingTransaction {
                    return ParkingTransaction(parcel)
                }

                override fun newArray(size: Int): Array<ParkingTransaction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
