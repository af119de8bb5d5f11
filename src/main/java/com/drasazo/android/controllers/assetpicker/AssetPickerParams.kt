package com.drasazo.android.controllers.assetpicker

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.controllers.shared.pinfetcher.PinFetcher
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import java.util.Locale

data class AssetPickerParams(
    /**
     * The access token to connect to the CC
     */
    val token: String,

    /**
     * [Locale] to pass when using a custom set of translation strings.
     */
    val locale: Locale? = null,

    /**
     * URL of a file with custom translation strings.
     */
    val i18nFileUrl: String? = null,

    /**
     * The assets being stored supported by the CC
     */
    val supportedStoredAssetsWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams> = emptySet(),

    /**
     * The assets supported locally by the CC
     */
    val supportedLocalAssetsWithEnabledStatus: Set<LocalAssetTypeWithEnabledStatus> = emptySet(),

    /**
     * A preselected asset to be shown by the CC. This value is optional
     */
    val preselectedAsset: PreselectedAsset? = null,

    /**
     * On/Off switch that controls if only verified assets should be shown when adding new stored assets.
     *
     * [OPTIONAL] - if not specified, the default is false
     */
    val verifiedAssetsOnly: Boolean = false,

    /**
     * The base URI of the environment to connect to
     */
    val baseUri: BaseUri,

    /**
     * Predefined mode of the CC
     */
    val ccPredefinedMode: NativePredefinedMode = NativePredefinedMode.Default(),

    /**
     * Pin fetcher. Not written to or read from a [Parcel].
     *
     * [OPTIONAL] - if not specified, the default is null
     */
    @Deprecated("Ignored by SDK and will be removed in future releases")
    val pinFetcher: PinFetcher? = null,

    /**
     * Service Id
     */
    val serviceId: String? = null,

    /**
     * Merchant Id
     */
    val merchantId: String? = null,
) : Parcelable {
    /**
     * Write order must match the argument order read back in Creator.createFromParcel. pinFetcher
     * is never written, so it is always null after unparcelling.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(token)
        parcel.writeSerializable(locale)
        parcel.writeString(i18nFileUrl)
        // Each set is written as its size followed by that many elements, so the reader knows how
        // many to read.
        parcel.writeInt(supportedStoredAssetsWithConfigurationParams.size)
        supportedStoredAssetsWithConfigurationParams.forEach { assetType ->
            parcel.writeParcelable(assetType, flags)
        }
        parcel.writeInt(supportedLocalAssetsWithEnabledStatus.size)
        // These elements are written inline without a class name, so they must be read back
        // through LocalAssetTypeWithEnabledStatus.CREATOR, not readParcelable.
        supportedLocalAssetsWithEnabledStatus.forEach { assetType ->
            assetType.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(preselectedAsset, flags)
        // The reader treats any non-zero value as true.
        parcel.writeInt(if (verifiedAssetsOnly) 1 else 0)
        baseUri.writeToParcel(parcel, flags)
        parcel.writeParcelable(ccPredefinedMode, flags)
        parcel.writeString(serviceId)
        parcel.writeString(merchantId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AssetPickerParams> {
        /**
         * A null token, base URI, predefined mode or stored asset read back throws on the !!
         * checks instead of yielding a partial object.
         */
        override fun createFromParcel(parcel: Parcel): AssetPickerParams =
            AssetPickerParams(
                parcel.readString()!!,
                parcel.readSerializable() as Locale?,
                parcel.readString(),
                mutableSetOf<StoredAssetTypeWithConfigurationParams>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable(
                                AssetPickerParams::class.java.classLoader,
                            )!!,
                        )
                    }
                },
                mutableSetOf<LocalAssetTypeWithEnabledStatus>().apply {
                    repeat(parcel.readInt()) {
                        add(LocalAssetTypeWithEnabledStatus.CREATOR.createFromParcel(parcel)!!)
                    }
                },
                parcel.readParcelable(AssetPickerParams::class.java.classLoader),
                parcel.readInt() != 0,
                BaseUri.CREATOR.createFromParcel(parcel)!!,
                parcel.readParcelable(AssetPickerParams::class.java.classLoader)!!,
                serviceId = parcel.readString(),
                merchantId = parcel.readString(),
            )

        override fun newArray(size: Int): Array<AssetPickerParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetPickerParams> = Creator()
    }
}
