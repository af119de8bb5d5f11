/*
 * Exception carrying a numeric status alongside its message.
 */
package com.ixtatia.ris.enterprise.shared.utils.networking

data class NetworkError(val status: Int, override val message: String?) : Exception() {}
