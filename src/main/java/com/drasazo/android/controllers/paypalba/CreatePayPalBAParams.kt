package com.drasazo.android.controllers.paypalba

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.PayPalBAConfigurationParams
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts the creation of a PayPal billing agreement with. */
@Parcelize
data class CreatePayPalBAParams(
    val baseUri: BaseUri,
    val token: String,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String,
    val merchantId: String,
    val payPalBaConfigurationParams: PayPalBAConfigurationParams = PayPalBAConfigurationParams(),
) : Parcelable

/** The billing agreement flow's own copy of its parameters. */
@Parcelize
data class CreatePayPalBAPrivateParams(
    val baseUri: BaseUri,
    val token: String,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String,
    val merchantId: String,
    val payPalBaConfigurationParams: PayPalBAConfigurationParams,
) : Parcelable
