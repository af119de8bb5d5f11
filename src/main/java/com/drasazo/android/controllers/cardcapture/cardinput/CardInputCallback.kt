package com.drasazo.android.controllers.cardcapture.cardinput

import com.drasazo.android.controllers.cardcapture.StartThreedsParams

/**
 * The outcome of handing a card to the payment service: the 3-D Secure check that its asset
 * intent opened, or the failure of a step (its error as that step gives it).
 */
internal interface CardInputCallback {
    fun onFailure(error: Any?)
    fun onSuccess(startThreedsParams: StartThreedsParams)
}
