/*
 * Wraps a server reply envelope and turns it into an MBResultRelax: the payload on success, or a
 * BusinessError built from code and message.
 */
package com.ixtatia.ris.enterprise.shared.utils.networking

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax

data class ApiResponse<T>(
    val code: String,
    val data: T,
    val details: String,
    val message: String,
    val path: String,
    val status: Int,
    val timestamp: String
) {
    /**
     * Only the code string decides success, so the status field is never consulted.
     */
    fun isSuccessful(): Boolean = code == "0"

    val result: MBResultRelax<T> get() = if (isSuccessful()) MBResultRelax.Success(data) else MBResultRelax.Error(
        BusinessError(code, message)
    )
}
