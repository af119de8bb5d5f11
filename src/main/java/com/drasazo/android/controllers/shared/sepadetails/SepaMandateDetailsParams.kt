package com.drasazo.android.controllers.shared.sepadetails

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** What the SEPA mandate details screen shows: which stored mandate of the user, and in which texts. */
@Parcelize
data class SepaMandateDetailsParams(
    val token: String,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String? = null,
    val baseUri: BaseUri,
    val serviceId: String,
    val merchantId: String,
    val sepaAssetId: String?,
) : Parcelable
