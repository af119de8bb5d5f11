/*
 * Deprecated contract for requesting a PIN through a FragmentManager, with the outcome passed to
 * the handler as a Result of RequestPinResult.
 */
package com.drasazo.android.controllers.shared.pinfetcher

import androidx.fragment.app.FragmentManager

@Deprecated(message = "Not used by SDK, will be removed in future releases")
interface PinFetcher {
    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    fun requestPin(fragmentManager: FragmentManager, handler: (
        Result<RequestPinResult>
    ) -> Unit)
}
