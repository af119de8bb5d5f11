/*
 * Holds the card capture screen's state, made up of two dialog flags and an optional error, and
 * lets Android save and restore it through a Parcel by writing the fields in a fixed order.
 */
package com.drasazo.android.controllers.cardcapture

import android.os.Parcel
import android.os.Parcelable

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.redux.State

data class CardCaptureViewState(
    val shouldShowDialogError: Boolean = false,
    val shouldShowRequireConsentErrorDialog: Boolean = false,
    val error: MpayError? = null
) : State, Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Booleans are written as ints, 1 or 0, and createFromParcel reads the three fields in
        // this exact order, so reordering one side alone would swap the values.
        dest.writeInt(if (shouldShowDialogError) 1 else 0)
        dest.writeInt(if (shouldShowRequireConsentErrorDialog) 1 else 0)
        dest.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardCaptureViewState> {
        override fun createFromParcel(parcel: Parcel): CardCaptureViewState {
            // Any nonzero int read here becomes true.
            return CardCaptureViewState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(CardCaptureViewState::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CardCaptureViewState?> {
            return arrayOfNulls(size)
        }
    }
}
