/*
 * Holds a single terms-and-conditions URL and makes it Parcelable by writing and reading that one
 * string.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.os.Parcel
import android.os.Parcelable

data class WashAndPayLegalDocuments(val termsAndConditionsUrl: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termsAndConditionsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WashAndPayLegalDocuments> {
        override fun createFromParcel(parcel: Parcel): WashAndPayLegalDocuments {
            // The !! would throw on a null string, which writeToParcel never writes because the
            // URL is non-null.
            return WashAndPayLegalDocuments(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WashAndPayLegalDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
