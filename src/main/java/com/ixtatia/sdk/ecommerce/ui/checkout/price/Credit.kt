/*
 * Pairs an optional label with a value that is already formatted.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

internal data class Credit(val label: String?, val formattedValue: String)
