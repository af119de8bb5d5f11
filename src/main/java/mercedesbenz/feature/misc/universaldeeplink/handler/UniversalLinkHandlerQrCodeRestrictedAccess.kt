/*
 * Turns a decoded QR-code restricted-access universal link into a result for the link registry,
 * and starts vehicle assignment when the link is valid. canHandleUniversalLink only checks that
 * decoding yields the QrCodeRestrictedAccess type. handleUniversalLink decodes the URL again, so
 * both methods must agree on the decoder. handleUniversalLink first requires a logged-in user,
 * then validates the link with the link's own config validator and branches to handleSuccess or
 * getErrorResult. Any null from those collapses to Failure.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * Handler for the QR code restricted access universal links.
 */
class UniversalLinkHandlerQrCodeRestrictedAccess(
    private val endpointSelectionEnabled: Boolean,
    private val userLocaleProvider: UserLocaleProvider,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?,
) : UniversalLinkHandler {
    companion object {
        /**
         * Serves both as this handler's id and as the tag on every result it returns.
         */
        const val ID = "QRCODE_RESTRICTED_ACCESS"
    }

    override val id: String = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        return UniversalDeepLinkDecoder.decodeUniversalDeepLink(
            url,
        ) is UniversalDeepLink.QrCodeRestrictedAccess
    }

    override suspend fun handleUniversalLink(
        url: String,
        context: Context,
    ): UniversalLinkRegistry.UniversalLinkResult {
        // The login check runs before decoding, so a logged-out user gets NotLoggedIn even for a
        // URL that would not decode.
        if (!MBIngressKit.isLoggedIn()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(ID)
        }

        val universalDeepLink =
            UniversalDeepLinkDecoder.decodeUniversalDeepLink(
                url,
            ) as? UniversalDeepLink.QrCodeRestrictedAccess
                ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(ID)

        val validationResult = universalDeepLink.configValidator.validate(universalDeepLink)
        // The Success branch is null when the link carries no finOrVin or when no navigator was
        // supplied, and both cases end as Failure below.
        val result = when (validationResult) {
            is UniversalDeepLinkValidationResult.Success -> universalDeepLink.finOrVin?.let {
                handleSuccess(
                    context,
                    it,
                    url,
                )
            }
            is UniversalDeepLinkValidationResult.Error -> getErrorResult(validationResult)
        }

        return result
            ?: UniversalLinkRegistry.UniversalLinkResult.Failure(ID) // Fall back to a failure result if nothing else was produced
    }

    private suspend fun handleSuccess(
        context: Context,
        finOrVin: String,
        deeplinkRouteUrl: String,
    ): UniversalLinkRegistry.UniversalLinkResult? {
        // Only the country code of the user's locale settings is passed on, the full URL goes
        // along as the route, and the assignment is always marked as not initial.
        val locale = userLocaleProvider.userLocaleSettings()
        val countryCode = locale.countryCode

        // With a null navigator nothing is started and null is returned, so success is reported
        // only after startVehicleAssignment has been called.
        return universalDeepLinkNavigator?.let { uniDeepLinkActivityStarter ->
            uniDeepLinkActivityStarter.startVehicleAssignment(
                context = context,
                finOrVin = finOrVin,
                url = deeplinkRouteUrl,
                isInitialAssignment = false,
                countryCode = countryCode,
            )

            UniversalLinkRegistry.UniversalLinkResult.Success(ID)
        }
    }

    private fun getErrorResult(validationResult: UniversalDeepLinkValidationResult.Error): UniversalLinkRegistry.UniversalLinkResult {
        return if (validationResult.isEnvironmentalError) {
            // Environmental error: report it together with whether endpoint selection is enabled
            UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError(
                ID,
                endpointSelectionEnabled,
            )
        } else {
            // There was some other type of error which we cannot handle here
            UniversalLinkRegistry.UniversalLinkResult.Failure(ID)
        }
    }
}
