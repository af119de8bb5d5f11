/*
 * Exception carrying a server business error code alongside its message.
 */
package com.ixtatia.ris.enterprise.shared.utils.networking

data class BusinessError(val errorCode: String, override val message: String?) : Exception() {}
