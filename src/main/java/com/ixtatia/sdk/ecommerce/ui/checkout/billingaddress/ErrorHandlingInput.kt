package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress

/**
 * An input of the billing address form that shows the backend's validation message for its rule
 * [key] as its [errorText]; a read-only input is not edited by the user.
 */
interface ErrorHandlingInput {
    val key: String
    var errorText: String
    val isReadOnly: Boolean
}
