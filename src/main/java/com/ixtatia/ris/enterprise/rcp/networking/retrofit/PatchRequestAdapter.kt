/*
 * Converts lists of vehicle-settings patch bodies to and from a JSON string for Moshi. Both
 * directions go through one list adapter, which is built once in init from the Moshi instance
 * passed in.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
class PatchRequestAdapter(moshi: Moshi) {
    val adapter: JsonAdapter<List<ApiPatchVehicleSettingsRequestBody<Any>>>

    init {
        // The element type is the body parameterized with Any, so each payload is handled by
        // Moshi's general adapter for Object rather than by a type chosen at compile time.
        val listParameter: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(ApiPatchVehicleSettingsRequestBody::class.java, Any::class.java)
        )
        adapter = moshi.adapter(listParameter)
    }

    @ToJson
    fun toJson(body: List<ApiPatchVehicleSettingsRequestBody<Any>>): String? {
        return adapter.toJson(body)
    }

    @Throws(IOException::class)
    @FromJson
    fun fromJson(body: String): List<ApiPatchVehicleSettingsRequestBody<Any>>? {
        return adapter.fromJson(body)
    }
}
