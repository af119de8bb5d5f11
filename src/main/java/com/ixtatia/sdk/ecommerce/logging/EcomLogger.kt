/*
 * Forwards debug and error messages to one replaceable LoggingProvider held by a lazily created
 * shared instance. Until setProvider runs, d and e drop every message without error.
 */
package com.ixtatia.sdk.ecommerce.logging

import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider

internal class EcomLogger {

    companion object {
        val INSTANCE: EcomLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EcomLogger()
        }

        fun d(message: String) {
            INSTANCE.loggingProvider?.d(message)
        }

        fun e(message: String) {
            INSTANCE.loggingProvider?.e(message)
        }

        /**
         * Replaces any earlier provider, and later d and e calls go to the new one.
         */
        fun setProvider(provider: LoggingProvider) {
            INSTANCE.loggingProvider = provider
        }
    }

    private var loggingProvider: LoggingProvider? = null
}
