package com.drasazo.android.controllers.unifiedtransaction

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.HppConfigurationParams
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts a transaction with; the SDK picks the flow it needs. */
@Parcelize
data class UnifiedTransactionParams(
    val baseUri: BaseUri,
    val transactionId: String,
    val token: String,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String? = null,
    val merchantId: String? = null,
    val hppConfigurationParams: HppConfigurationParams = HppConfigurationParams(),
) : Parcelable {
    /** The form the e-commerce SDK names its parameters in. */
    constructor(
        baseUri: BaseUri,
        locale: Locale?,
        authorizationToken: String,
        merchantId: String?,
        transactionId: String,
        hppConfiguration: HppConfigurationParams,
    ) : this(baseUri, transactionId, authorizationToken, locale, merchantId = merchantId, hppConfigurationParams = hppConfiguration)
}

/** The unified transaction flow's own copy of its parameters. */
@Parcelize
data class UnifiedTransactionPrivateParams(
    val baseUri: BaseUri,
    val locale: Locale,
    val i18nFileUrl: String? = null,
    val translations: String? = null,
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
    val transactionId: String,
    val hppConfigurationParams: HppConfigurationParams? = null,
) : Parcelable
