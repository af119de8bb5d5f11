/*
 * Converts throwables into the SDK's failure types. Exceptions are logged through the logging
 * provider from the Koin container, but only after the SDK config is initialized; calls made
 * earlier are silently dropped.
 */
package com.ixtatia.sdk.ecommerce.utils

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.di.EComConfig
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

fun Exception.logToCrashlytics(message: String = "") {
    if (EComConfig.isInitialized) {
        val loggingProvider = EComConfig.koinInstance.get<LoggingProvider>()
        // The passed message is used only when the exception has no message of its own.
        loggingProvider.e(message = this.message ?: message, throwable = this)
    }
}

internal fun Throwable.toFailureOther(): Either.Right<EcomClientFailure.Other> =
    Either.Right(EcomClientFailure.Other(this))

internal fun Throwable.toFetchStateFailureOther(): FetchState.Error =
    FetchState.Error(EcomClientFailure.Other(this))

internal fun logToCrashlytics(exception: Exception) = exception.logToCrashlytics()

/**
 * Needed because this function and the extension above share the same JVM signature.
 */
@JvmName("toFailureOtherOf")
internal fun toFailureOther(throwable: Throwable): Either.Right<EcomClientFailure.Other> = throwable.toFailureOther()
