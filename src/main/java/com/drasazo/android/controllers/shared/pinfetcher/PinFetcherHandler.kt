/*
 * Same callback shape as the handler parameter of PinFetcher.requestPin.
 */
package com.drasazo.android.controllers.shared.pinfetcher

@Deprecated(message = "Not used by SDK, will be removed in future releases")
typealias PinFetcherHandler = (Result<RequestPinResult>) -> Unit
