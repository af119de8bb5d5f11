/*
 * Sends a URL that decodes to a Device Login deep link to the device login screen, and reports the
 * outcome as a registry result tagged with ID. handleUniversalLink gates on a logged-in session,
 * decodes the URL again and validates the link with its own config validator. On success,
 * handleSuccess picks the auth variation from the device type and starts the screen through the
 * navigator. A validation error is mapped by getErrorResult.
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
 * This class is used to handle universal links for Device Login
 */
class UniversalLinkHandlerDeviceLogin(
    private val endpointSelectionEnabled: Boolean,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?
) : UniversalLinkHandler {

    companion object {
        const val ID = "DEVICE_LOGIN"
    }

    override val id = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)
        return deepLink is UniversalDeepLink.DeviceLogin
    }

    /**
     * This follows the same order as the terms of use handler: login gate, second decode, then
     * validation. Here no branch yields null, so the when result is returned directly.
     */
    override suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkRegistry.UniversalLinkResult {
        if (MBIngressKit.isLoggedIn().not()) {
            return UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn(ID)
        }

        val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) as? UniversalDeepLink.DeviceLogin
            ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(ID)

        return when (val validationResult = deepLink.configValidator.validate(deepLink)) {
            is UniversalDeepLinkValidationResult.Success ->
                handleSuccess(
                    context,
                    deepLink.expectedUserId,
                    deepLink.deviceType,
                    deepLink.userCode
                )
            is UniversalDeepLinkValidationResult.Error -> getErrorResult(validationResult)
        }
    }

    private fun handleSuccess(
        context: Context,
        expectedUserId: String?,
        deviceType: UniversalDeepLink.DeviceType?,
        userCode: String?
    ): UniversalLinkRegistry.UniversalLinkResult {
        // A link with no device type is treated as a vehicle login, so expectedUserId is passed
        // on. For WEARABLE the expected user id is not used.
        val userAuthVariation = when (deviceType) {
            null, UniversalDeepLink.DeviceType.VEHICLE -> UserAuthVariation.Vehicle(expectedUserId)
            UniversalDeepLink.DeviceType.WEARABLE -> UserAuthVariation.Wearable
        }
        // Without a navigator nothing is started and Failure is returned at once. A null userCode
        // is passed on as an empty string rather than causing a failure.
        universalDeepLinkNavigator?.apply {
            startDeviceLoginActivity(context, userCode ?: "", userAuthVariation)
        } ?: return UniversalLinkRegistry.UniversalLinkResult.Failure(ID)
        return UniversalLinkRegistry.UniversalLinkResult.Success(ID)
    }

    private fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error
    ): UniversalLinkRegistry.UniversalLinkResult {
        // An environmental error reports endpointSelectionEnabled along with the result. All other
        // validation errors become Failure.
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
