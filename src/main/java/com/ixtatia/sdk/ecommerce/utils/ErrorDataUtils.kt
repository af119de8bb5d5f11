/*
 * Turns a failed Retrofit response into an HTTP failure that carries the parsed error body when
 * there is one, using the shared Moshi instance.
 */
package com.ixtatia.sdk.ecommerce.utils

import com.ixtatia.sdk.ecommerce.models.error.ErrorData
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.squareup.moshi.JsonAdapter
import retrofit2.Response

fun Response<*>.getErrorData(errorDataAdapter: JsonAdapter<ErrorData>): ErrorData? {
    val errorBody = this.errorBody()
    return if (errorBody != null) {
        try {
            // Reads the body as text, which consumes it. Malformed JSON is logged and yields null.
            errorDataAdapter.fromJson(errorBody.string())
        } catch (ex: Exception) {
            ex.logToCrashlytics()
            null
        }
    } else null
}

fun Response<*>.toHttpFailure(): EcomClientFailure.Http {
    val adapter: JsonAdapter<ErrorData> =
        MoshiBuilder.moshi.adapter(ErrorData::class.java)
    val errorData = this.getErrorData(adapter)
    return EcomClientFailure.Http(this, errorData)
}
