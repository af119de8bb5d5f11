/*
 * Turns a QR-code deep link into a vehicle assignment for the logged-in user. The user must be
 * logged in before the URL is decoded and validated. A valid link with a FIN or VIN then goes
 * through a country check built from the user's locale and the feature toggles. Allowed countries
 * go to the navigator, which starts the assignment. A missing navigator, a missing FIN or VIN, a
 * failed decode or a non-environmental validation error all collapse to Failure.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForQrAssignment
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryWhitelistedForLegacyQrAssignment
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * Handles QR code deep links by starting the vehicle assignment for the logged in user.
 */
public class UniversalLinkHandlerQrCodeFullAccess(
    private val endpointSelectionEnabled: Boolean,
    private val userLocaleProvider: UserLocaleProvider,
    private val featureService: FeatureService,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?
) : UniversalLinkHandler {

    override val id: String = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        return UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) is UniversalDeepLink.QrCodeFullAccess
    }

    override suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkResult {
        // Login is checked before decoding, so a logged-out user gets NotLoggedIn for any URL,
        // even one that is not a QR link.
        if (!MBIngressKit.isLoggedIn()) return UniversalLinkResult.NotLoggedIn(id)
        val uri = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) as? UniversalDeepLink.QrCodeFullAccess
            ?: return UniversalLinkResult.Failure(id)

        return when (val validationResult = uri.configValidator.validate(uri)) {
            is UniversalDeepLinkValidationResult.Success -> {
                // A link that passes validation but carries no FIN or VIN still fails.
                val finOrVin = uri.finOrVin ?: return UniversalLinkResult.Failure(id)
                // handleSuccess returns null only when no navigator was supplied, and this becomes
                // Failure.
                handleSuccess(context, finOrVin, url) ?: UniversalLinkResult.Failure(id)
            }
            is UniversalDeepLinkValidationResult.Error -> {
                getErrorResult(validationResult)
            }
        }
    }

    private suspend fun handleSuccess(context: Context, finOrVin: String, url: String): UniversalLinkResult? {
        // Check if country is allowed for QR assignment
        val userLocale = userLocaleProvider.userLocaleSettings()
        val countryCode = userLocale.countryCode

        // The whitelist is checked first. A country that is both whitelisted for legacy assignment
        // and blacklisted still gets the assignment, and only the log line differs between the
        // first two branches. A country on neither list takes the second branch, because it is not
        // blacklisted.
        return when {
            featureService.isCountryWhitelistedForLegacyQrAssignment(countryCode) -> {
                MBLoggerKit.d("Start vehicle assignment from Deeplink in Legacy QR Assignment mode for $url")
                handleVehicleAssignment(context, finOrVin, url, countryCode)
            }

            featureService.isCountryBlacklistedForQrAssignment(countryCode).not() -> {
                MBLoggerKit.d("Start vehicle assignment from Deeplink for $url")
                handleVehicleAssignment(context, finOrVin, url, countryCode)
            }

            else -> {
                MBLoggerKit.d("QR vehicle assignment not possible for countryCode: $countryCode")
                // Blacklisted countries get a VehicleError that carries a string resource instead
                // of a plain Failure.
                UniversalLinkResult.VehicleError(id, R.string.deeplink_qr_assignment_not_available)
            }
        }
    }

    private fun handleVehicleAssignment(context: Context, finOrVin: String, url: String, countryCode: String): UniversalLinkResult.Success? {
        // With a navigator present, Success is returned right after the assignment is started. The
        // fourth argument is always false here.
        return universalDeepLinkNavigator?.let {
            it.startVehicleAssignment(
                context,
                finOrVin,
                url,
                false,
                countryCode
            )
            UniversalLinkResult.Success(id)
        }
    }

    /**
     * Only environmental errors are told apart. Every other validation error becomes Failure.
     */
    private fun getErrorResult(validationResult: UniversalDeepLinkValidationResult.Error) = when {
        validationResult.isEnvironmentalError ->
            UniversalLinkResult.EnvironmentalError(id, endpointSelectionEnabled)
        else ->
            UniversalLinkResult.Failure(id)
    }

    companion object {
        const val ID = "QRCODE_FULL_ACCESS"
    }
}
