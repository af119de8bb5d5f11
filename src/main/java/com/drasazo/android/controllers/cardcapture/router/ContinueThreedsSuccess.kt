package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.controllers.cardcapture.StartThreedsParams
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token

/**
 * After a successful 3-D Secure check the card is confirmed with the payment service (through the
 * asset intent the check verified); the stored card ends the flow, a failed confirmation goes
 * through the router's error handling.
 */
internal suspend fun continueThreedsSuccess(
    token: Token,
    serviceId: String?,
    merchantId: String?,
    router: CardCaptureRouter,
    params: StartThreedsParams,
) {
    when (val response = router.assetRepository.confirmCreditCard(
        intentId = params.assetId,
        header = AssetRequestHeader(token.value, serviceId, merchantId),
    )) {
        is Response.Success -> router.cardCaptureStateController.setState(
            router.cardCaptureStateController.state.value.copy(
                status = CardCaptureStatus.Success(response.payload),
                error = null,
            ),
        )

        is Response.Error -> router.handleErrorResponse(response.payload)
    }
}
