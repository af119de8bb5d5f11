package com.drasazo.android.controllers.threeds

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.TransactionQueryParam
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts a 3-D Secure check of a transaction with. */
@Parcelize
data class ThreedsParams(
    val baseUri: BaseUri,
    val transactionQueryParam: TransactionQueryParam,
    val deviceInformation: String?,
    val locale: Locale? = null,
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
    val i18nFileUrl: String? = null,
) : Parcelable

/** The 3-D Secure flow's own copy of its parameters, with the resolved locale and texts. */
@Parcelize
data class ThreedsPrivateParams(
    val baseUri: BaseUri,
    val transactionQueryParam: TransactionQueryParam,
    val deviceInformation: String?,
    val translations: String? = null,
    val locale: Locale,
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
    val isZeroAuth: Boolean = false,
) : Parcelable
