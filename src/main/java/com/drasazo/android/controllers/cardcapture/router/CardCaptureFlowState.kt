package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.data.model.MpayError

/** Where the card capture flow stands, shared by its router and its screens. */
internal data class CardCaptureFlowState(
    val status: CardCaptureStatus,
    val error: MpayError? = null,
    /** A recoverable error sent the user back to the form, which shows the error dialog. */
    val showError: Boolean = false,
    /** Whether the native form still has to show that error dialog. */
    val dialogToShow: Boolean = showError,
    /** What the native form held when it handed over to 3-D Secure, to be put back on return. */
    val formInputValues: CardCaptureFormFields? = null,
)

/** The native card form's fields as the user left them; the security code is never kept. */
internal data class CardCaptureFormFields(
    val fullName: String,
    val creditCardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val consentGiven: Boolean,
)
