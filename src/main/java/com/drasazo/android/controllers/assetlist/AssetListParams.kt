/*
 * Holds the settings for an asset list screen and lets Android pass them between components as a
 * Parcelable. writeToParcel writes every field except pinFetcher in a fixed order, and the CREATOR
 * companion reads them back in that same order. The two methods must change together, or the
 * fields after any mismatch are read wrongly.
 */
package com.drasazo.android.controllers.assetlist

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.controllers.shared.pinfetcher.PinFetcher
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import java.util.Locale

/**
 * Only token and baseUri have no defaults; by default, credit cards with default configuration are
 * the only supported asset type.
 */
data class AssetListParams(
    val token: String,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val supportedStoredAssetsWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams> =
        setOf(
            StoredAssetTypeWithConfigurationParams.CreditCard(
                CreditCardConfigurationParams()
            )
        ),
    val verifiedAssetsOnly: Boolean = false,
    val baseUri: BaseUri,
    val pinFetcher: PinFetcher? = null,
    val serviceId: String? = null,
    val merchantId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeSerializable(locale)
        parcel.writeString(i18nFileUrl)
        // The count comes first so the reader knows how many parcelables follow; a set of two
        // entries writes 2 and then two parcelables.
        parcel.writeInt(supportedStoredAssetsWithConfigurationParams.size)
        supportedStoredAssetsWithConfigurationParams.forEach {
            parcel.writeParcelable(it, flags)
        }
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (verifiedAssetsOnly) 1 else 0)
        // BaseUri writes its fields inline with no class name, so the reader must call
        // BaseUri.CREATOR directly rather than readParcelable.
        baseUri.writeToParcel(parcel, flags)
        parcel.writeString(serviceId)
        parcel.writeString(merchantId)
    }

    companion object CREATOR : Parcelable.Creator<AssetListParams> {
        override fun createFromParcel(parcel: Parcel): AssetListParams {
            // The token is non-null when written, and the !! throws if the parcel yields null
            // here.
            val token = parcel.readString()!!
            val locale = parcel.readSerializable() as Locale?
            val url = parcel.readString()
            val supportedStoredAssetsWithConfigurationParamsSize = parcel.readInt()
            val supportedStoredAssetsWithConfigurationParams =
                mutableSetOf<StoredAssetTypeWithConfigurationParams>()
            for (i in 0 until supportedStoredAssetsWithConfigurationParamsSize) {
                supportedStoredAssetsWithConfigurationParams.add(
                    parcel.readParcelable<StoredAssetTypeWithConfigurationParams>(
                        AssetListParams::class.java.classLoader
                    )!!
                )
            }
            val verifiedAssetsOnly = parcel.readInt() != 0
            val baseUri = BaseUri.CREATOR.createFromParcel(parcel)
            val serviceId = parcel.readString()
            val merchantId = parcel.readString()
            // The pin fetcher is not parcelled and falls back to its default.
            return AssetListParams(
                token = token,
                locale = locale,
                i18nFileUrl = url,
                supportedStoredAssetsWithConfigurationParams = supportedStoredAssetsWithConfigurationParams,
                verifiedAssetsOnly = verifiedAssetsOnly,
                baseUri = baseUri,
                serviceId = serviceId,
                merchantId = merchantId,
            )
        }

        /**
         * The platform calls this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<AssetListParams?> {
            return arrayOfNulls(size)
        }
    }
}
