package com.drasazo.android.controllers.cardcapture.modal.web

/** What the web card form's wrapper page is opened with, Base64 JSON in its "param" query. */
internal data class CreateHtmlWrapperTokenParams(
    val baseUrl: String,
    val integrationId: String,
    val token: String,
    val locale: String,
    val requireConsent: Boolean,
    val isConsentCheckBoxChecked: Boolean,
    val isConsentCheckBoxShown: Boolean,
    val showCloseButton: Boolean,
    val saveCardButtonText: String?,
    val closeButtonText: String?,
)
