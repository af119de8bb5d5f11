/*
 * Handles retail-login universal links by opening the device login flow with the link's user code.
 * It keeps the same order as the QR-code handler: canHandleUniversalLink checks the decoded type,
 * and handleUniversalLink checks login, decodes again, validates with the link's own config
 * validator, then maps the outcome. Validation success leads to handleSuccess and a validation
 * error to getErrorResult. A null from either becomes Failure.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * Implementation of the UniversalLinkHandler interface which handles the retail login
 * user codes.
 */
class UniversalLinkHandlerRetailLogin(
    private val endpointSelectionEnabled: Boolean,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?,
) : UniversalLinkHandler {
    companion object {
        /**
         * Used as the id and as the tag on every result from this handler.
         */
        const val ID = "RETAIL_LOGIN"
    }

    override val id: String = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        return UniversalDeepLinkDecoder.decodeUniversalDeepLink(
            url,
        ) is UniversalDeepLink.RetailLogin
    }

    override suspend fun handleUniversalLink(
        url: String,
        context: Context,
    ): UniversalLinkRegistry.UniversalLinkResult {
        // A logged-out user is rejected before the URL is decoded or validated.
        if (!MBIngressKit.isLoggedIn()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(ID)
        }

        val universalDeepLink =
            UniversalDeepLinkDecoder.decodeUniversalDeepLink(
                url,
            ) as? UniversalDeepLink.RetailLogin
                ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(ID)

        val validationResult = universalDeepLink.configValidator.validate(universalDeepLink)
        // Unlike the QR-code handler, success does not need a vehicle identifier, so the result is
        // null only when no navigator is present.
        val result: UniversalLinkRegistry.UniversalLinkResult? = when (validationResult) {
            is UniversalDeepLinkValidationResult.Success -> handleSuccess(
                context,
                universalDeepLink.userCode,
            )

            is UniversalDeepLinkValidationResult.Error -> getErrorResult(validationResult)
        }

        return result
            ?: UniversalLinkRegistry.UniversalLinkResult.Failure(ID) // Fall back to a failure result if nothing else was produced
    }

    private fun handleSuccess(
        context: Context,
        userCode: String?,
    ): UniversalLinkRegistry.UniversalLinkResult? {
        // A missing navigator yields null and no activity start. Otherwise the device login is
        // started with the Retail variation, and a null user code is passed as an empty string.
        return universalDeepLinkNavigator?.let { uniDeepLinkActivityStarter ->
            uniDeepLinkActivityStarter.startDeviceLoginActivity(
                context = context,
                userCode = userCode ?: "",
                variation = UserAuthVariation.Retail,
            )

            UniversalLinkRegistry.UniversalLinkResult.Success(ID)
        }
    }

    private fun getErrorResult(validationResult: UniversalDeepLinkValidationResult.Error): UniversalLinkRegistry.UniversalLinkResult {
        // Environmental errors carry the endpointSelectionEnabled flag from the constructor, and
        // every other validation error becomes Failure.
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
