package mercedesbenz.feature.misc.universaldeeplink.configvalidation

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.flow.firstOrNull
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.data.common.configuration.isCorrectRegionFor
import mercedesbenz.data.common.configuration.isCorrectStageFor
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.extensions.user

/**
 * Sealed class used to define [UniversalDeepLink] validators.
 * Each kind of universal link is validated with a dedicated instance of this class.
 */
sealed class UniversalDeepLinkConfigValidator {

    /**
     *  Checks if provided deep link is compatible with currently selected region and stage.
     * @param link to be checked
     * @return a success result if link is valid, an error result otherwise
     */
    open suspend fun validate(link: UniversalDeepLink): UniversalDeepLinkValidationResult {
        val fullUrl = link.fullUrl
        val currentRegion = MBFeatureMisc.currentEndpointProvider?.provideCurrentRegion()

        // Region is checked before stage. Either mismatch asks for user feedback.
        if (!fullUrl.isValidForCurrentRegion(currentRegion)) {
            return UniversalDeepLinkValidationResult.Error(
                link = link,
                isEnvironmentalError = true
            )
        }

        val fullUrl1 = link.fullUrl
        val currentStage = MBFeatureMisc.currentEndpointProvider?.provideCurrentStage()

        return if (fullUrl1.isValidForCurrentStage(currentStage))
            UniversalDeepLinkValidationResult.Success(
                link = link,
            )
        else {
            UniversalDeepLinkValidationResult.Error(
                link = link,
                isEnvironmentalError = true
            )
        }
    }

    private fun String?.isValidForCurrentRegion(currentRegion: Region?): Boolean {
        // A null or blank URL, or no endpoint provider or region, fails the check.
        return this?.isNotBlank() == true && currentRegion?.isCorrectRegionFor(this) == true
    }

    private fun String?.isValidForCurrentStage(currentStage: Stage?): Boolean {
        return this?.isNotBlank() == true && currentStage != null &&
                (currentStage.isCorrectStageFor(this) || isMmaDeviceLogin())
    }

    /**
     * Production device-login links pass the stage check whatever the selected stage, unless they
     * target a watch. The region must still match.
     */
    private fun String.isMmaDeviceLogin() =
        contains(MMA_PROD_IDENTIFIER) && contains(MMA_DEVICE_LOGIN_IDENTIFIER) && !contains(
            WEARABLE_DEVICE_TYPE_IDENTIFIER
        )

    companion object {
        private const val MMA_PROD_IDENTIFIER = "prod"
        private const val MMA_DEVICE_LOGIN_IDENTIFIER = "device-login"
        private const val WEARABLE_DEVICE_TYPE_IDENTIFIER = "deviceType=watch"
    }

    /**
     * To be used for validation of a QR code link.
     */
    data object QrCode : UniversalDeepLinkConfigValidator()

    /**
     *  To be used for validation of device login links.
     */
    data object DeviceLogin : UniversalDeepLinkConfigValidator()

    /**
     * To be used for validation of vehicle specific links, such as service activation or user upgrade.
     * The link's vehicle must belong to the account and be owned by the user.
     */
    data object VehicleActions : UniversalDeepLinkConfigValidator() {
        override suspend fun validate(link: UniversalDeepLink): UniversalDeepLinkValidationResult {
            // Because validate is inline-lambda based, the return inside also exits validate
            // directly, so the region and stage result is replaced only by this branch's value.
            return super.validate(link).also { validationResult ->
                return if (validationResult.isSuccess.not()) {
                    validationResult
                } else {
                    val vin = getVin(link)
                    // Only upgrade-user and service-activation links carry a VIN. Other links give
                    // null here. Ownership failures return an error without feedback.
                    if (!vehicleExistsInAccount(vin)) {
                        UniversalDeepLinkValidationResult.Error(
                            link = link,
                            isEnvironmentalError = false
                        )
                    } else {
                        validationResult
                    }
                }
            }
        }

        private fun getVin(link: UniversalDeepLink): String? {
            return when (link) {
                is UniversalDeepLink.UserManagementUpgradeUserFromAnyUser -> link.finOrVin
                is UniversalDeepLink.ServiceActivation -> link.finOrVin
                else -> null
            }
        }

        private suspend fun vehicleExistsInAccount(vin: String?): Boolean {
            // The vehicle must be in the account and the user must be its owner. A failed fetch is
            // logged and counts as not found.
            return getVehicle(vin)?.isOwner == true
        }

        private suspend fun getVehicle(vin: String?): VehicleInfo? {
            // Only the first emission of the vehicles flow is used.
            return MBCarKit.vehicleInfoInteractor()
                .getVehicles()
                .firstOrNull()
                ?.onFailure { MBLoggerKit.e("Failed to retrieve user vehicles: $errorMessage") }
                ?.data
                ?.allVehicles()
                ?.firstOrNull { it.finOrVin == vin }
        }
    }

    /**
     * To be used for login set PIN links. If a user is logged in, the link's user must match them.
     */
    data object LoginSetPin : UniversalDeepLinkConfigValidator() {

        override suspend fun validate(link: UniversalDeepLink): UniversalDeepLinkValidationResult {
            return super.validate(link).also { validationResult ->
                return if (validationResult.isSuccess.not() || MBIngressKit.isLoggedIn().not()) {
                    validationResult
                } else {
                    val linkUserId = link.user
                    if (userIdMatchesLoggedIn(linkUserId)) {
                        validationResult
                    } else {
                        UniversalDeepLinkValidationResult.Error(
                            link = link,
                            isEnvironmentalError = false
                        )
                    }
                }
            }
        }

        private suspend fun userIdMatchesLoggedIn(linkUserId: String?): Boolean {
            val userDataRepository = MBIngressKit.userDataRepository()

            // The link's user matches if it equals the account email or mobile phone. A failed
            // user fetch counts as no match.
            return userDataRepository
                .fetchUserAwait()
                .getOrNull()?.let { user ->
                user.email == linkUserId || user.mobilePhone == linkUserId
            } == true
        }
    }

    /**
     * To be used for connect terms of use links.
     */
    data object ConnectTermsOfUse : UniversalDeepLinkConfigValidator()

    /**
     * To be used for retail login link validation.
     */
    data object RetailLogin : UniversalDeepLinkConfigValidator()
}
