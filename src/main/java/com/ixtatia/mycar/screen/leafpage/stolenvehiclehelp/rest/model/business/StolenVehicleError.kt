/*
 * Carries a failed stolen vehicle help request as an Exception: the app error code drives the PIN
 * and duplicate checks, and the user text joins one generic message with that code and tracing id.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError

/**
 * Error of a stolen vehicle help request.
 * [isPinInvalidError] checks for [PIN_INVALID_ERROR_CODE],
 * [isDuplicateError] checks for [DUPLICATE_ERROR_CODE].
 */
data class StolenVehicleError(
    private val appErrorCode: String,
    private val tracingId: String?,
    val status: ApiRestApiError.Status?,
) : Exception() {
    private fun getErrorCodeWithTracingId(): String = "$appErrorCode$LINE_SEPARATOR$tracingId"

    /**
     * Yields message, error code and tracing id, each part separated by a blank line.
     */
    fun getCombinedErrorText(context: Context): String =
        "${context.getString(getErrorStringRes())}$LINE_SEPARATOR${getErrorCodeWithTracingId()}"

    fun isPinInvalidError(): Boolean = PIN_INVALID_ERROR_CODE == appErrorCode

    fun isDuplicateError(): Boolean = DUPLICATE_ERROR_CODE == appErrorCode

    /**
     * Same resource for every error code.
     */
    private fun getErrorStringRes(): Int = R.string.mystar_leafpage_svh_error_generic_message

    companion object {
        private const val PIN_INVALID_ERROR_CODE = "SAG_1"
        private const val DUPLICATE_ERROR_CODE = "TCM_17"
        const val LINE_SEPARATOR = "\n\n"
    }
}
