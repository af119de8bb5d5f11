/*
 * A parcelable snapshot of one wallbox; only name and the three ids are required, and everything
 * else defaults. The companion helper sets a price whether or not price info already exists.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyWallBox(
    val name: String,
    val cscsId: String,
    val mbcxId: Int?,
    val identityCode: String,
    val status: WallBoxStatus = WallBoxStatus.AVAILABLE,
    val authMode: Boolean = false,
    val priceInfo: MyWallBoxPriceInfo? = null,
    val session: MyWallBoxSession? = null,
    val imageType: WallBoxImageType = WallBoxImageType.STD_WALL_BOX_TYPE,
    val autoUpdateToggleStatus: Boolean? = null,
    val firmwareVersion: String? = null,
    val sharedUser: Boolean = false,
    val modelUrl: String? = null,
    val supportsRfidCards: Boolean = false,
    val assignedChargeLocationName: String? = null
) : Parcelable {
    companion object {
        /**
         * A null receiver yields a new MyWallBoxPriceInfo with a null first argument, the given
         * price and EUR; for example, null.updateOrCreate(0.3f) gives price 0.3 in EUR. Existing
         * info keeps its other fields and only the price changes.
         */
        fun MyWallBoxPriceInfo?.updateOrCreate(price: Float): MyWallBoxPriceInfo {
            return this?.copy(
                price = price
            ) ?: MyWallBoxPriceInfo(null, price, Currency.EUR)
        }
    }
}
