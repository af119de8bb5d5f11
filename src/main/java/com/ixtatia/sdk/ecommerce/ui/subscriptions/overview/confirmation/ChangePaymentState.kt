/*
 * Lists the change-payment states: Init, MissingCheck until the box is checked, Loading, then Done
 * or Error holding the client failure.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

sealed class ChangePaymentState {
    object Init : ChangePaymentState()
    object Loading : ChangePaymentState()
    object Done : ChangePaymentState()
    class Error(val failure: EcomClientFailure) : ChangePaymentState()
    object MissingCheck : ChangePaymentState()
}
