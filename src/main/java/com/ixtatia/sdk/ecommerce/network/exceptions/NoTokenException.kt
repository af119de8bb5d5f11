/*
 * Unchecked exception whose message falls back to a default on null.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

internal class NoTokenException(message: String?) : RuntimeException(message ?: "Error while requesting familySdkToken")
