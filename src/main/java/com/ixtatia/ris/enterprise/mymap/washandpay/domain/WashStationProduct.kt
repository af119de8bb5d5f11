/*
 * Holds a purchased wash product with its station and optional offer detail, and flattens it to
 * and from an Android Parcel. The status checks derive the redeemed and expired states from the
 * detail and the expiration date. The creator reads fields in exactly the order that writeToParcel
 * writes them. The station's own parcel data sits inline between the two dates and the detail
 * flag.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

data class WashStationProduct(
    val id: String,
    val code: String,
    val name: String,
    val purchaseDate: OffsetDateTime?,
    val expirationDate: OffsetDateTime?,
    val washStationPoint: WashStationPoint,
    val productDetail: WashStationProductDetail? = null
) : Parcelable {

    /**
     * A missing detail counts as not redeemed.
     */
    fun isRedeemed() = productDetail?.isRedeemed == true

    /**
     * Compared against the current clock on every call, so a null expiration date never counts as
     * expired.
     */
    fun isExpired() = expirationDate?.isBefore(OffsetDateTime.now()) == true

    fun isRedeemedOrExpired() = isRedeemed() || isExpired()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashStationProduct> = object : Parcelable.Creator<WashStationProduct> {
            // Reordering any read here without the matching write in writeToParcel shifts every
            // later field.
            override fun createFromParcel(source: Parcel): WashStationProduct =
                WashStationProduct(
                    id = source.readString()!!,
                    code = source.readString()!!,
                    name = source.readString()!!,
                    purchaseDate = source.readSerializable() as OffsetDateTime?,
                    expirationDate = source.readSerializable() as OffsetDateTime?,
                    washStationPoint = WashStationPoint.CREATOR.createFromParcel(source),
                    productDetail = if (source.readInt() == 0) null else WashStationProductDetail.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<WashStationProduct?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeSerializable(purchaseDate as Serializable?)
        dest.writeSerializable(expirationDate as Serializable?)
        washStationPoint.writeToParcel(dest, flags)
        // A leading 0/1 marks whether the optional detail follows
        dest.writeInt(if (productDetail == null) 0 else 1)
        productDetail?.writeToParcel(dest, flags)
    }
}
