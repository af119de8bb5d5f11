/*
 * Helpers over a Service's activation status, rights, prerequisites and license information, which
 * decide whether it can be activated, deactivated or activated in bulk, and which map it into
 * ServiceDetails. Most decisions pass through isActivationAllowed, which feeds both
 * toServiceDetails and canSwapState.
 */
package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails

val chargingServiceId get() = ServiceId.CHARGING.id

fun Int.isChargingServiceId() = this == ServiceId.CHARGING.id

fun provideCurrentlyUnsupportedMissingDataTypes(): Set<MissingDataType> = setOf(MissingDataType.UNKNOWN)

fun isVodafoneServiceId(serviceId: Int) = serviceId == ServiceId.VODAFONE.id

fun getVodafoneServiceId() = ServiceId.VODAFONE.id

/**
 * Falls back to the short name when the name is blank, and to empty strings for a missing
 * description, short description or category; the purchase flag is set whenever the license has
 * any purchase action.
 */
fun Service.toServiceDetails(finOrVin: String) = ServiceDetails(
    title = name.takeUnless { it.isBlank() } ?: shortName.orEmpty(),
    description = description ?: "",
    shortDescription = shortDescription ?: "",
    category = categoryName ?: "",
    finOrVin = finOrVin,
    serviceId = id,
    activationStatus = activationStatus,
    desiredActivationStatus = desiredActivationStatus,
    actualActivationServiceStatus = actualActivationServiceStatus,
    prerequisites = prerequisites,
    supportsAccountLinkage = isAccountLinkageSupported(),
    accountType = accountLinkageType,
    storeUrl = licenseInformation?.storeUrl,
    linkOutUrl = linkoutUrl,
    bannerUrl = bannerUrl,
    needsPurchase = needsPurchase(),
    purchaseAction = licenseInformation?.purchaseAction,
    isActivatable = isActivationAllowed(),
)

/**
 * Linkage is reported only when the named feature toggle is on and the account type is neither
 * null nor UNKNOWN.
 */
private fun Service.isAccountLinkageSupported(): Boolean {
    return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-show-account-linkage") &&
        accountLinkageType != null && accountLinkageType != AccountType.UNKNOWN
}

fun Service.isChangeable() = canSwapState()

private fun Service.canSwapState() = isActivationAllowed() || isDeactivationAllowed()

/**
 * Requires no purchase, no activation in progress, a status other than ACTIVE, and the ACTIVATE
 * right; unlike isActivationAllowed, prerequisites are not checked.
 */
fun Service.canBeActivatedViaActivateAll(): Boolean {
    return !needsPurchase() && !isActivationPending() && !isActive() && hasActivationRights()
}

/**
 * Any non-null purchase action counts, including NONE, which hasNoPurchaseAction tests on its own.
 */
fun Service.needsPurchase() = licenseInformation?.purchaseAction != null

fun Service.hasNoPurchaseAction() = licenseInformation?.purchaseAction == PurchaseAction.NONE

fun Service.isActivationPending() = activationStatus == ServiceStatus.ACTIVATION_PENDING

fun Service.isDeactivationPending() = activationStatus == ServiceStatus.DEACTIVATION_PENDING

fun Service.isActive() = activationStatus == ServiceStatus.ACTIVE

fun Service.isInactive() = activationStatus == ServiceStatus.INACTIVE

fun Service.isUnknown() = activationStatus == ServiceStatus.UNKNOWN

fun Service.hasActivationRights() = rights.contains(ServiceRight.ACTIVATE)

fun Service.hasDeactivationRights() = rights.contains(ServiceRight.DEACTIVATE)

fun Service.hasPrerequisites() = prerequisites.isNotEmpty()

/**
 * Returns false only when prerequisites exist and none of their missing data types is in
 * listOfType. For example, an UNKNOWN prerequisite with listOfType {UNKNOWN} gives true, while the
 * same prerequisite with the default empty set gives false.
 */
fun Service.hasOnlyPrerequisites(listOfType: Set<MissingDataType> = emptySet()): Boolean {
    return when {
        prerequisites.isEmpty() -> true
        prerequisites.map { prerequisite -> prerequisite.missingDataType }
            .intersect(listOfType)
            .isEmpty() -> false
        else -> true
    }
}

fun Service.isActiveOrActivating(): Boolean {
    return activationStatus == ServiceStatus.ACTIVE ||
        activationStatus == ServiceStatus.ACTIVATION_PENDING
}

fun Service.isInactiveOrDeactivating(): Boolean {
    return activationStatus == ServiceStatus.INACTIVE ||
        activationStatus == ServiceStatus.DEACTIVATION_PENDING
}

/**
 * Any prerequisite blocks activation even when the ACTIVATE right is present, while an
 * ACTIVATION_PENDING service can still qualify.
 */
fun Service.isActivationAllowed() =
    !isActive() && hasActivationRights() && !hasPrerequisites()

fun Service.isDeactivationAllowed() = isActive() && hasDeactivationRights()
