package com.drasazo.android.controllers.hpp

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.HppConfigurationParams
import com.drasazo.android.data.model.TransactionQueryParam
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts a hosted payment page flow with. */
@Parcelize
data class HppFlowParams(
    val baseUri: BaseUri,
    val transactionQueryParam: TransactionQueryParam,
    val hppConfigurationParams: HppConfigurationParams = HppConfigurationParams(),
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
) : Parcelable

/** The hosted payment page flow's own copy of its parameters. */
@Parcelize
data class HppFlowPrivateParams(
    val baseUri: BaseUri,
    val transactionQueryParam: TransactionQueryParam,
    val hppConfigurationParams: HppConfigurationParams,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String? = null,
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
) : Parcelable
