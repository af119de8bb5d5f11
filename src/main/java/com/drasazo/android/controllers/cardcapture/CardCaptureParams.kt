package com.drasazo.android.controllers.cardcapture

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.Token
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts the card capture flow with. */
@Parcelize
data class CardCaptureParams(
    val creditCardConfigurationParams: CreditCardConfigurationParams,
    val baseUri: BaseUri,
    val token: Token,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val nativePredefinedMode: NativePredefinedMode = NativePredefinedMode.Default(),
    val serviceId: String? = null,
    val merchantId: String? = null,
) : Parcelable
