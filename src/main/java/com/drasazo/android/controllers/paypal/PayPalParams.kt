package com.drasazo.android.controllers.paypal

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts the approval of a PayPal payment with. */
@Parcelize
data class PayPalParams(
    val baseUri: BaseUri,
    val transactionId: String,
    val token: String,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String,
    val merchantId: String,
) : Parcelable

/** The PayPal flow's own copy of its parameters. */
@Parcelize
data class PayPalPrivateParams(
    val baseUri: BaseUri,
    val transactionId: String,
    val locale: Locale,
    val paymentCardTranslations: String? = null,
    val token: String,
    val serviceId: String?,
    val merchantId: String?,
) : Parcelable
