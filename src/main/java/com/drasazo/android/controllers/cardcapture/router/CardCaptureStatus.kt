/*
 * Lists every state a card capture can report as a closed set: plain markers for init, cancel and
 * error, and variants that carry a captured card, a token, or threeds start parameters.
 */
package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.controllers.cardcapture.StartThreedsParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.Token

internal sealed interface CardCaptureStatus {
    data object Init : CardCaptureStatus

    data object Cancel : CardCaptureStatus

    data object Error : CardCaptureStatus

    data class Success(
        val creditCard: Asset.CreditCard
    ) : CardCaptureStatus

    data class Native(
        val token: Token
    ) : CardCaptureStatus

    /**
     * Unlike Native, the web variant carries an integration id as well as the token.
     */
    data class Web(
        val token: Token,
        val integrationId: String
    ) : CardCaptureStatus

    data class ThreedsChallenge(
        val startThreedsParams: StartThreedsParams
    ) : CardCaptureStatus
}
