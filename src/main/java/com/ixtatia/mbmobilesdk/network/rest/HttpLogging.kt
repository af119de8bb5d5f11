package com.ixtatia.mbmobilesdk.network.rest

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import okhttp3.logging.HttpLoggingInterceptor

/**
 * An OkHttp logging interceptor at the given level whose lines go to MBLoggerKit under the
 * given priority.
 */
fun createHttpLoggingInterceptor(level: HttpLoggingInterceptor.Level, priority: Priority): HttpLoggingInterceptor =
    HttpLoggingInterceptor { message -> MBLoggerKit.d(message, "HTTP-${priority.name}") }.apply {
        this.level = level
        redactHeader("Authorization")
    }
