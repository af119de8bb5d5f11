package com.drasazo.android.controllers.shared.addstoredasset

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** What the add-payment-method screen offers (the stored asset types) and what their add flows need. */
@Parcelize
internal data class AddStoredAssetParams(
    val token: String,
    val baseUri: BaseUri,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String? = null,
    val merchantId: String? = null,
    val predefinedMode: NativePredefinedMode,
    val supportedStoredAssetList: Set<StoredAssetTypeWithConfigurationParams>,
) : Parcelable
