package com.drasazo.android.controllers.shared.pinfetcher

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * equals includes the handler, so matching pins alone don't make results equal.
 */
@Deprecated(message = "Not used by SDK, will be removed in future releases")
@Parcelize
data class RequestPinResult(
    val pin: String,
    // Only the pin is parceled; a restored instance gets the no-op handler.
    @IgnoredOnParcel
    val pinValidationHandler: PinValidationHandler = {},
) : Parcelable
