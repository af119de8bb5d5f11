/*
 * Sends a URL that decodes to a Connect Terms of Use deep link to the Connect Terms of Use screen,
 * and reports the outcome as a registry result tagged with ID. canHandleUniversalLink checks only
 * the decoded link type. handleUniversalLink first requires a logged-in session, then decodes the
 * URL again and runs the link's own config validator. After that it either opens the screen
 * through the navigator or maps the validation error.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * This class is used to handle universal links for Connect Terms of Use.
 */
class UniversalLinkHandlerConnectTermsOfUse(
    private val endpointSelectionEnabled: Boolean,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?
) : UniversalLinkHandler {

    companion object {
        const val ID = "CONNECT_TERM_SOF_USE"
    }

    override val id = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)
        return deepLink is UniversalDeepLink.ConnectTermsOfUse
    }

    /**
     * The login check runs before decoding, so a logged-out user gets NotLoggedIn even for a URL
     * that would not decode at all.
     */
    override suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkRegistry.UniversalLinkResult {
        if (MBIngressKit.isLoggedIn().not()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(ID)
        }

        val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) as? UniversalDeepLink.ConnectTermsOfUse
            ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(ID)

        val validationResult = deepLink.configValidator.validate(deepLink)
        // Only the success branch can yield null, which happens when no navigator was injected.
        // The trailing elvis turns that null into Failure, so a valid link without a navigator
        // still ends as Failure.
        return when (validationResult) {
            is UniversalDeepLinkValidationResult.Success -> {
                handleSuccessResult(context)
            }
            is UniversalDeepLinkValidationResult.Error -> getErrorResult(validationResult)
        } ?: UniversalLinkRegistry.UniversalLinkResult.Failure(ID)
    }

    private fun handleSuccessResult(context: Context): UniversalLinkRegistry.UniversalLinkResult.Success? {
        // apply returns the navigator itself, so the elvis returns null only when the navigator is
        // null. In that case no screen is started.
        universalDeepLinkNavigator?.apply {
            startConnectTermsOfUseActivity(context)
        } ?: return null

        return UniversalLinkRegistry.UniversalLinkResult.Success(ID)
    }

    private fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error
    ): UniversalLinkRegistry.UniversalLinkResult {
        // An environmental error carries endpointSelectionEnabled with it. Every other validation
        // error becomes a plain Failure.
        return if (validationResult.isEnvironmentalError) {
            UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError(
                ID,
                endpointSelectionEnabled
            )
        } else {
            UniversalLinkRegistry.UniversalLinkResult.Failure(ID)
        }
    }
}
