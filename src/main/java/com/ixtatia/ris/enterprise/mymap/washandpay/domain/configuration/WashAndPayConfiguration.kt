/*
 * Combines seller info and legal documents into one Parcelable by writing each nested object
 * directly into the same parcel, with no type marker or length. It reads them back in the same
 * order, seller info first and legal documents second.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.os.Parcel
import android.os.Parcelable

data class WashAndPayConfiguration(
    val sellerInfo: WashAndPaySellerInfo,
    val washAndPayLegalDocuments: WashAndPayLegalDocuments,
) : Parcelable {
    /**
     * Each nested creator reads from the parcel's current position, so swapping these two lines
     * would misread the data.
     */
    constructor(parcel: Parcel) : this(
        sellerInfo = WashAndPaySellerInfo.CREATOR.createFromParcel(parcel),
        washAndPayLegalDocuments = WashAndPayLegalDocuments.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sellerInfo.writeToParcel(parcel, flags)
        washAndPayLegalDocuments.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WashAndPayConfiguration> {
        override fun createFromParcel(parcel: Parcel): WashAndPayConfiguration {
            return WashAndPayConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<WashAndPayConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
