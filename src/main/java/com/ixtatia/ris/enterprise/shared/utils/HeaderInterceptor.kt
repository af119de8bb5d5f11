package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.jvm.internal.Ref

object HeaderInterceptor : KoinComponent {

    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val DEFAULT_TIMEOUT = 10L

    private val chuckerHandler: ChuckerHandler by inject()

    /**
     * Timeouts are in seconds.
     */
    fun getJWTHttpClient(
            connectTimeout: Long = DEFAULT_TIMEOUT,
            readTimeout: Long = DEFAULT_TIMEOUT,
            context: Context? = null
    ): OkHttpClient {
        val okHttpClient =
                OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
        // Chucker is added only when a context is given and the handler enables it.
        context?.let {
            if (chuckerHandler.shouldEnableChucker()) {
                okHttpClient.addInterceptor(ChuckerInterceptor.Builder(context).build())
            }
        }
        // Added after Chucker, so Chucker records requests before these headers are added.
        okHttpClient.addInterceptor(headersInterceptor())
        return okHttpClient.build()
    }

    private fun headersInterceptor() = Interceptor { chain ->
        val accessToken = getRefreshedTokenSynchronous()
        if (accessToken != null) {
            chain.proceed(
                    chain.request()
                            .newBuilder()
                            .addHeader("Accept-Language", getLocaleCode(Locale.getDefault()))
                            .addHeader(HEADER_AUTHORIZATION, "Bearer $accessToken")
                            .build()
            )
        } else {
            // Without a token the request is never sent and the call fails.
            throw IllegalStateException()
        }
    }

    private fun getRefreshedTokenSynchronous(): String? {
        val refreshToken = Ref.ObjectRef<String?>()
        // set once the token refresh has finished; the working thread waits for it (atomic: a plain field's read
        // may be hoisted out of the busy-wait loop, which then never sees the flag)
        val flag = AtomicBoolean()
        // A new scope is created for every call.
        val interceptorCoroutineScope = CoroutineScope(Dispatchers.IO)
        interceptorCoroutineScope.launch {
            // A failed refresh leaves the token null; an exception escaping this launch (no handler)
            // would crash the app.
            val syncToken =
                    runCatching {
                        runBlocking(Dispatchers.IO) {
                            provideUserProvider().refreshAccessTokenSynchronous()
                        }
                    }.getOrNull()
            refreshToken.element = syncToken
            flag.set(true)
        }
        // blocks the calling thread until the coroutine above has finished, with or without a token
        val workingThread =
                object : Thread() {
                    override fun run() {
                        while (!flag.get()) {}
                    }
                }
        workingThread.start()
        // join() holds the calling thread until the busy-wait loop sees the flag.
        workingThread.join()
        return refreshToken.element
    }
}
