/*
 * Fetches translations for the card capture flow and returns null when translationRepository is
 * unset or the response is not a success.
 */
package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.data.model.Response
import java.util.Locale

internal suspend fun CardCaptureController.fetchTranslation(
    gppToken: String,
    params: CardCaptureParams,
    locale: Locale,
): String? {
    val translations = this.translationRepository
        ?.getTranslations(
            gppToken,
            params.serviceId,
            params.merchantId,
            locale,
        )
    // A Response.Error and a null repository both produce null.
    return (translations as? Response.Success)?.payload
}
