package com.rallerio.mmcharge.backend.emspshared

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.rallerio.mmcharge.backend.EQBackendManagerFactory
import com.rallerio.mmcharge.backend.emsp2.extensions.asEMSP2ChargingApiError
import com.rallerio.mmcharge.backend.emspshared.generic.EMSPErrorResponse
import com.rallerio.mmcharge.backend.json.GenericEnum
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal val emspGson = GsonBuilder().registerTypeAdapterFactory(GenericEnum.TypeAdapterFactory()).create()

/**
 * A Retrofit service of one backend that sends the given headers with every request. A base URL
 * without its trailing slash gets one; EQBackendManagerFactory.baseUrlOverride, when set, replaces it.
 */
internal fun <T> createEMSPService(environmentUrl: String, headers: Map<String, String>, service: Class<T>): T {
    val baseUrl = EQBackendManagerFactory.baseUrlOverride ?: environmentUrl
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        headers.forEach { (name, value) -> request.header(name, value) }
        chain.proceed(request.build())
    }.build()
    return Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(emspGson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)
}

/**
 * Turns an error answer into the charging API error it names; other failures pass as they are.
 */
internal fun <T> Single<T>.mapChargingApiErrors(): Single<T> = onErrorResumeNext { error: Throwable ->
    val mapped = (error as? HttpException)?.let { http ->
        val body = runCatching { emspGson.fromJson(http.response().errorBody()?.string(), EMSPErrorResponse::class.java) }.getOrNull()
        http.asEMSP2ChargingApiError(body)
    }
    Single.error(mapped ?: error)
}
