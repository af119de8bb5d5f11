/*
 * Parcelable booking record with hand-written serialization. writeToParcel emits fields in a fixed
 * order, and createFromParcel must read them back in exactly that order. Nested models write and
 * read their own parts. Nullable members get a 0/1 flag first, and lists get a size prefix, so the
 * reader knows what follows. Adding, removing or reordering a field means changing both methods
 * together.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class BookingItem(
    val id: String,
    val reservationId: String?,
    val status: BookingStatus,
    val services: List<BookingService>,
    val mobilityOptions: List<BookingMobilityOption>?,
    val timeslot: TimeslotItem?,
    val customerMessage: String?,
    val dealer: BookingDealer?,
    val management: Management
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.reservationId)
        // Status is stored by enum constant name; on read, valueOf throws IllegalArgumentException
        // if the name does not match a BookingStatus constant.
        dest.writeString(this.status.name)
        // The count comes before the elements; for two services the parcel holds 2 followed by two
        // BookingService records, and for an empty list it holds only 0.
        dest.writeInt(this.services.size)
        for (item in services) {
            item.writeToParcel(dest, flags)
        }
        // The flag keeps null apart from an empty list: null writes 0, while an empty list writes
        // 1 and then a size of 0.
        if (mobilityOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.mobilityOptions.size)
            for (item in mobilityOptions) {
                item.writeToParcel(dest, flags)
            }
        }
        if (timeslot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeslot.writeToParcel(dest, flags)
        }
        dest.writeString(this.customerMessage)
        if (dealer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dealer.writeToParcel(dest, flags)
        }
        // Management is non-null, so it has no flag and is always the last block.
        management.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BookingItem> {
        override fun createFromParcel(parcel: Parcel): BookingItem {

            // id is non-nullable and is always written, so the !! holds for parcels produced by
            // writeToParcel.
            val id = parcel.readString()!!
            val reservationId = parcel.readString()
            val bookingStatus = BookingStatus.valueOf(parcel.readString()!!)
            // The size read here is used as the list's initial capacity and as the number of
            // services to read.
            val servicesSize = parcel.readInt()
            val services = ArrayList<BookingService>(servicesSize)
            for (item in 0 until servicesSize) {
                services.add(BookingService.CREATOR.createFromParcel(parcel))
            }
            // A nonzero flag is followed by the list size, then that many option records.
            val mobilityOptions = if (parcel.readInt() == 0) {
                null
            } else {
                val mobilityOptionsSize = parcel.readInt()
                val mobilityOptionsList = ArrayList<BookingMobilityOption>(mobilityOptionsSize)
                for (item in 0 until mobilityOptionsSize) {
                    mobilityOptionsList.add(BookingMobilityOption.CREATOR.createFromParcel(parcel))
                }
                mobilityOptionsList
            }
            val timeslot = if (parcel.readInt() == 0) null else TimeslotItem.CREATOR.createFromParcel(
                parcel
            )
            val customerMessage = parcel.readString()
            val dealer = if (parcel.readInt() == 0) null else BookingDealer.CREATOR.createFromParcel(
                parcel
            )
            // Read without a flag, matching the unconditional write at the end of writeToParcel.
            val management = Management.CREATOR.createFromParcel(parcel)
            return BookingItem(
                id,
                reservationId,
                bookingStatus,
                services,
                mobilityOptions,
                timeslot,
                customerMessage,
                dealer,
                management
            )
        }

        override fun newArray(size: Int): Array<BookingItem?> {
            return arrayOfNulls(size)
        }
    }
}
