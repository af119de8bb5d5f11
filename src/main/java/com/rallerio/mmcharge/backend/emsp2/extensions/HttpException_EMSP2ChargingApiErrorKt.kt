/*
 * Converts a failed HTTP response into a ChargingApi error using its status and the parsed error
 * code. The result is null when either the error body or the parsed response is missing.
 */
package com.rallerio.mmcharge.backend.emsp2.extensions

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emspshared.generic.EMSPErrorResponse
import com.rallerio.mmcharge.backend.error.BackendError.ChargingApi

import timber.log.Timber

fun HttpException.asEMSP2ChargingApiError(emspResponse: EMSPErrorResponse?): ChargingApi? {

    return if (response().errorBody() != null && emspResponse != null) {
        try {
            ChargingApi.from(code(), emspResponse.code)
        } catch (e: Exception) {
            Timber.w("error code can't be parsed to an int")
            null
        }
    } else null
}
