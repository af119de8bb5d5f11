/*
 * Bundles the card capture configuration, base URI, token, resolved locale, optional translations,
 * mode, view state and ids into one Parcelable value, so it can be written to a Parcel and rebuilt
 * from one.
 */
package com.drasazo.android.controllers.cardcapture

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.Token
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class CardCapturePrivateParams(
    val creditCardConfigurationParams: CreditCardConfigurationParams,
    val baseUri: BaseUri,
    val token: Token,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String?,
    val nativePredefinedMode: NativePredefinedMode = NativePredefinedMode.Default(),
    val viewState: CardCaptureViewState = CardCaptureViewState(),
    val serviceId: String? = null,
    val merchantId: String? = null,
    val integrationId: String? = null,
) : Parcelable
