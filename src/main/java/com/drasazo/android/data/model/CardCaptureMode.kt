package com.drasazo.android.data.model

/** How a card is captured: with the SDK's native form, or with the web form of an integration. */
sealed interface CardCaptureMode {
    data object Native : CardCaptureMode
    data class Web(val integrationId: String) : CardCaptureMode
}
