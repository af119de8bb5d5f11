package com.ixtatia.sdk.ecommerce.navigation.deeplinking

import android.content.Context
import android.net.Uri
import com.ixtatia.sdk.ecommerce.di.EComUiConfig
import com.ixtatia.sdk.ecommerce.di.EComUiInitializationException
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

/**
 * This service is the entry point of all kinds of deeplinks
 * related with the EComUI.
 */
public interface DeeplinkService {

    /**
     * Tries to open given deeplink. If not possible an Exception will be thrown.
     *
     * @property context Current context
     * @property deeplink Parsed deeplink as a [Deeplink] object.
     */
    @Throws(DeeplinkServiceException::class)
    public suspend fun open(context: Context, deeplink: Deeplink)

    /**
     * Parses passed [deeplink].
     * If vendor kit can parse the deeplink, the deeplink will be stored (can be accessed via
     * [pendingDeeplink]) as well as returned.
     *
     * @property deeplink Raw deeplink
     * @return instance of [Deeplink]
     */
    public fun parse(deeplink: Uri?): Deeplink?

    /**
     * The currently [Deeplink] that should be opened when loading the app. [pendingDeeplink]
     * should be set to null upfront when trying to load the app with it.
     * If [parse] could parse the passed deeplink successfully it can be considered as the
     * [pendingDeeplink].
     */
    public val pendingDeeplink: Deeplink?

    /**
     * Companion object
     */
    public companion object {
        /**
         * Returns an instance of the [DeeplinkService]
         */
        @Deprecated("Use EcomClient interface instead", ReplaceWith("EcomClient.deeplinkService"))
        @Throws(DeeplinkServiceException::class)
        public fun getInstance(): DeeplinkService {
            // Fails when EComUI has not been initialized yet.
            return try {
                EComUiConfig.deeplinkService
            } catch (e: EComUiInitializationException) {
                // Callers only need to catch DeeplinkServiceException. This keeps only the
                // original message, and the cause is not attached.
                val exception = DeeplinkServiceException.NotInitializedException(e)
                // The failure is logged before it is rethrown, so it is recorded even if the
                // caller swallows the exception.
                exception.logToCrashlytics()
                throw exception
            }
        }
    }
}
