/*
 * Wraps a list of stored payment assets so it can be used directly as a List and passed through a
 * Parcel. Parceling writes the asset count and then each asset, and the Creator reads them back in
 * that order. filterAndSort keeps the default flag only on credit cards, drops invalid assets and
 * expired cards, then sorts by the assets' natural order.
 */
package com.drasazo.android.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class StoredAssets(
    val assets: List<Asset.Stored>,
) : List<Asset.Stored> by assets, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the assets, because createFromParcel reads it to know how
        // many entries follow.
        dest.writeInt(assets.size)
        assets.forEach { asset ->
            dest.writeParcelable(asset, flags)
        }
    }

    class Creator : Parcelable.Creator<StoredAssets> {

        override fun createFromParcel(parcel: Parcel): StoredAssets {
            val size = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            return StoredAssets(
                assets = buildList<Asset.Stored?>(size) {
                    repeat(size) {
                        add(parcel.readParcelable(StoredAssets::class.java.classLoader))
                    }
                } as List<Asset.Stored>,
            )
        }

        override fun newArray(size: Int): Array<StoredAssets?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoredAssets> = Creator()

        fun StoredAssets.transform(operation: (List<Asset.Stored>) -> List<Asset.Stored>): StoredAssets = StoredAssets(operation(this))

        internal fun StoredAssets.filterAndSort(): StoredAssets = transform { list ->
            list.asSequence().map { item ->
                // Credit cards keep their default flag; other assets lose it
                if (item.isDefault) {
                    // Because this when is used as an expression, it must cover every Asset.Stored
                    // subtype, so a new subtype has to be handled here.
                    when (item) {
                        is Asset.CreditCard -> item
                        is Asset.PayPalBillingAgreement -> item.copy(isDefault = false)
                        is Asset.SepaMandate -> item.copy(isDefault = false)
                    }
                } else {
                    item
                }
            }.filter { item ->
                !item.invalid
            }.filter { item ->
                when (item) {
                    is Asset.CreditCard -> {
                        // The current date is read again for each credit card.
                        val now = LocalDate.now()
                        !item.getIsExpired(now)
                    }
                    else -> true
                }
            }.sorted().toList()
        }
    }
}
