package com.ixtatia.mbmobilesdk.network.rest.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Hands a response body on as its raw bytes where an API declares ByteArray, e.g. protobuf
 * encoded vehicle attributes.
 */
object ByteArrayConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == ByteArray::class.java) Converter<ResponseBody, ByteArray> { it.bytes() } else null
}
