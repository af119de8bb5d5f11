package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.ris.enterprise.shared.sdkwrapper.service.accountlinkage.AccountType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service as SDKService
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup as SDKServiceGroup

/*
 * The SDK's service groups and services in the app's model (the way back of mapServiceGroup and
 * mapService of the models). Enum values are taken by name; one the app's enum lacks becomes its
 * UNKNOWN (actions the app doesn't offer become null).
 */

fun SDKServiceGroup.mapServiceGroup(): ServiceGroup = ServiceGroup(
    group,
    images.map { image -> ServiceImage(image.url, image.type?.let { byName<ServiceImageType>(it.name) }, image.eTag) },
    services.map { it.mapService() },
)

fun SDKService.mapService(): Service = Service(
    id = id,
    name = name,
    shortName = shortName,
    categoryName = categoryName,
    allowedActions = allowedActions.map { action -> action?.let { byName<ServiceAction>(it.name) } },
    activationStatus = activationStatus?.toServiceStatus(),
    desiredActivationStatus = desiredActivationStatus?.toServiceStatus(),
    actualActivationServiceStatus = actualActivationServiceStatus?.toServiceStatus(),
    virtualActivationServiceStatus = virtualActivationServiceStatus?.toServiceStatus(),
    rights = rights.map { right -> right?.let { byName<ServiceRight>(it.name) ?: ServiceRight.UNKNOWN } },
    linkoutUrl = linkoutUrl,
    accountLinkageType = accountLinkageType?.let { byName<AccountType>(it.name) ?: AccountType.UNKNOWN },
    licenseInformation = licenseInformation?.let { ServiceLicenseInformation(it.purchaseAction, it.storeUrl) },
    bannerUrl = bannerUrl,
)

private fun Enum<*>.toServiceStatus(): ServiceStatus = byName<ServiceStatus>(name) ?: ServiceStatus.UNKNOWN

private inline fun <reified E : Enum<E>> byName(name: String): E? = enumValues<E>().firstOrNull { it.name == name }
