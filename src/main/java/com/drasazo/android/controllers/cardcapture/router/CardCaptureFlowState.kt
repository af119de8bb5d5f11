package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.data.model.MpayError

/** Where the card capture flow stands, shared by its router and its screens. */
internal data class CardCaptureFlowState(
    val status: CardCaptureStatus,
    val error: MpayError? = null,
)
