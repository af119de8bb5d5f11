/*
 * Retrofit converter factory for settings patches. Request bodies are written to JSON:API text by
 * PatchRequestAdapter, and responses are read with a Moshi adapter for whatever type Retrofit asks
 * for. Neither method returns null, so this factory accepts every type it is offered.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes a settings patch (a list of operations) through [PatchRequestAdapter] as a JSON:API body
 * and reads the answers with Moshi.
 */
class PatchRequestConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    /**
     * Parameter types and annotations are ignored; every body gets the same patch-list converter.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        val adapter = PatchRequestAdapter(moshi)
        // If the adapter returns null, the body is sent as an empty JSON array. The body is
        // expected to be a list of patch operations.
        return Converter<List<ApiPatchVehicleSettingsRequestBody<Any>>, RequestBody> { body ->
            (adapter.toJson(body) ?: "[]").toRequestBody(
                RetrofitRemoteConfigurationService.CONTENT_TYPE_APP_VND_API_JSON.toMediaType()
            )
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The adapter is looked up for the declared return type, such as a list of response
        // entries.
        val adapter = moshi.adapter<Any>(type)
        // use closes the response body once it has been read, even when parsing throws. A JSON
        // null yields null.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    companion object {
        /**
         * The constructor is private, so instances can only be made here.
         */
        fun create(moshi: Moshi): PatchRequestConverterFactory = PatchRequestConverterFactory(moshi)
    }
}
