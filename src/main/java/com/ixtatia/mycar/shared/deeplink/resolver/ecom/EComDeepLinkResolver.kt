/*
 * Recognises ecommerce deeplinks behind the "ris-mystar-store-tab" feature flag and wraps them as
 * EComNavigation, keeping the full URI string and the vin parameter. openDeepLink later takes a
 * raw string such as that stored ecomDeeplink value. It re-parses the string with the EComSDK
 * deeplink service from EComProvider and opens it.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.ecom

import android.content.Context
import android.net.Uri
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.DeeplinkServiceException
import java.net.URI

/**
 * DeepLinkResolver for ecommerce deeplinks
 */
class EComDeepLinkResolver(
    private val eComProvider: EComProvider,
    private val featureToggleManager: ActiveFeatureFlagsManager
): DeepLinkResolver {
    override fun onResolve(uri: URI): InAppDeepLink? {
        // The flag is checked first, so while it is inactive even a matching store URI returns
        // null.
        if (featureToggleManager.activeFeatureFlagsFlow.value.contains("ris-mystar-store-tab").not()) {
            MyStarLogger.d("Skipping deeeplink due to missing Featuretoggle", ECOM_LOG_TAG)
            return null
        }

        if (!isValidSchemeOrHost(uri)) return null
        // The untouched URI string is kept so openDeepLink can parse it again later.
        return  InAppDeepLink.EComNavigation(
            vin = uri.getQueryParameter("vin"),
            ecomDeeplink = uri.toString()
        )
    }

    /**
     * Method to open a pending EComSDK deeplink
     */
    suspend fun openDeepLink(
        context: Context,
        rawDeepLink: String?
    ) {
        // Both null and "" stop here, and only an error is logged.
        if (rawDeepLink.isNullOrEmpty()) {
            MyStarLogger.e("No deeplink found", ECOM_DEEPLINK_SERVICE_LOG_TAG)
            return
        }
        // Only DeeplinkServiceException is caught. Any other exception from getClient, parse or
        // open reaches the caller.
        try {
            val deeplinkService = eComProvider.getClient().deeplinkService
            // A null result means the service did not recognise the string, and it is logged
            // instead of opened.
            val deeplink = deeplinkService.parse(Uri.parse(rawDeepLink))
            if (deeplink != null) {
                MyStarLogger.d("Opening pending deeplink: $deeplink", ECOM_DEEPLINK_SERVICE_LOG_TAG)
                deeplinkService.open(context, deeplink)
            } else {
                MyStarLogger.e("No pending deeplink found", ECOM_DEEPLINK_SERVICE_LOG_TAG)
            }
        } catch (e: DeeplinkServiceException) {
            MyStarLogger.e("Exception: ${e.message}", ECOM_DEEPLINK_SERVICE_LOG_TAG)
        }
    }

    private fun isValidSchemeOrHost(deepLinkUri: URI?): Boolean = when {
        deepLinkUri?.host == "store-int.example" -> true
        deepLinkUri?.host == "store.example" -> true
        deepLinkUri?.scheme == ECOM_DEEPLINK_SCHEME -> true
        else -> false
    }

    companion object {
        /**
         * This tag is public, unlike the others, so it can be used outside this class.
         */
        const val ECOM_DEEPLINK_SERVICE_LOG_TAG = "EComSDK DeeplinkService"
        private const val ECOM_DEEPLINK_SCHEME = "rismystore"
        private const val ECOM_LOG_TAG = "EComSDK"
    }
}
