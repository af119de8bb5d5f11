/*
 * Carries the asset list's settings, optional translations, UI flags and view state across an
 * Android Parcel, so they can be saved and restored. writeToParcel writes the fields in a fixed
 * order, and the private constructor reads them back in that same order. The pin fetcher is the
 * one field that is not written. toAssetListPrivateParams builds an instance from the public
 * AssetListParams, with a locale the caller has already resolved. translations, isFullscreen and
 * viewState are var, so they can change after creation and are parcelled with their current
 * values.
 */
package com.drasazo.android.controllers.assetlist

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.controllers.shared.pinfetcher.PinFetcher
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import java.util.Locale

internal data class AssetListPrivateParams(
    val token: String,
    val locale: Locale,
    val i18nFileUrl: String?,
    var translations: String? = null,
    val isRequiredConsent: Boolean = false,
    val supportedStoredAssetsWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams>,
    val verifiedAssetsOnly: Boolean,
    val baseUri: BaseUri,
    @Deprecated(
        message = "Ignored by SDK and will be removed in future releases",
    )
    val pinFetcher: PinFetcher? = null,
    val serviceId: String?,
    val merchantId: String? = null,
    var isFullscreen: Boolean,
    val isCustomNavigation: Boolean,
    var viewState: AssetListViewState = AssetListViewState(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetListPrivateParams> = Creator()
    }

    // The pin fetcher is not parcelled and is always restored as null.
    private constructor(parcel: Parcel) : this(
        token = parcel.readString()!!,
        locale = parcel.readSerializable() as Locale,
        i18nFileUrl = parcel.readString(),
        translations = parcel.readString(),
        isRequiredConsent = parcel.readInt() != 0,
        supportedStoredAssetsWithConfigurationParams = buildSet {
            // The set size is written first, so this reads that count and then that many entries.
            // For example, a count of 2 reads two parcelables.
            repeat(parcel.readInt()) {
                // The class loader of this class is used to resolve the entry type, and the !!
                // throws if an entry comes back null.
                add(parcel.readParcelable<StoredAssetTypeWithConfigurationParams>(AssetListPrivateParams::class.java.classLoader)!!)
            }
        },
        verifiedAssetsOnly = parcel.readInt() != 0,
        baseUri = BaseUri.CREATOR.createFromParcel(parcel),
        pinFetcher = null,
        serviceId = parcel.readString(),
        merchantId = parcel.readString(),
        isFullscreen = parcel.readInt() != 0,
        isCustomNavigation = parcel.readInt() != 0,
        viewState = AssetListViewState.CREATOR.createFromParcel(parcel),
    )

    /**
     * 0 means the contents contain no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write must match the read order in the private constructor. Booleans are written as 1
     * or 0 and read back as != 0.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(token)
        // Locale is written as a Serializable and is cast back from readSerializable.
        dest.writeSerializable(locale)
        dest.writeString(i18nFileUrl)
        dest.writeString(translations)
        dest.writeInt(if (isRequiredConsent) 1 else 0)
        dest.writeInt(supportedStoredAssetsWithConfigurationParams.size)
        supportedStoredAssetsWithConfigurationParams.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(if (verifiedAssetsOnly) 1 else 0)
        // baseUri and viewState are written inline without a class name, so the constructor reads
        // them through their CREATOR directly. Reading them with readParcelable would not match.
        baseUri.writeToParcel(dest, flags)
        dest.writeString(serviceId)
        dest.writeString(merchantId)
        dest.writeInt(if (isFullscreen) 1 else 0)
        dest.writeInt(if (isCustomNavigation) 1 else 0)
        viewState.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<AssetListPrivateParams> {
        override fun createFromParcel(parcel: Parcel): AssetListPrivateParams {
            return AssetListPrivateParams(parcel)
        }

        override fun newArray(size: Int): Array<AssetListPrivateParams?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The locale comes from the caller's resolvedLocale, not from the public params, and viewState
 * starts as a fresh AssetListViewState.
 */
internal fun AssetListParams.toAssetListPrivateParams(
    isFullscreen: Boolean = false,
    isCustomNavigation: Boolean = false,
    translations: String? = null,
    isRequiredConsent: Boolean = false,
    resolvedLocale: Locale,
) = AssetListPrivateParams(
    token = token,
    locale = resolvedLocale,
    i18nFileUrl = i18nFileUrl,
    translations = translations,
    isRequiredConsent = isRequiredConsent,
    supportedStoredAssetsWithConfigurationParams = supportedStoredAssetsWithConfigurationParams,
    verifiedAssetsOnly = verifiedAssetsOnly,
    baseUri = baseUri,
    pinFetcher = pinFetcher,
    serviceId = serviceId,
    merchantId = merchantId,
    isFullscreen = isFullscreen,
    isCustomNavigation = isCustomNavigation,
)
