/*
 * Converts between the vehicle-service domain model and the stored CombinedService, which holds
 * one Service row plus lists of allowed-action, prerequisite and right rows. Enum fields are
 * stored as their constant names and read back through safeValueOf, so a stored name with no
 * matching constant becomes null instead of throwing. When saving, one random id per call links
 * each child row to its service row. Prerequisites go through ServicePrerequisiteMapper in both
 * directions.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceLicenseInformation
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import java.util.Date
import java.util.UUID

/**
 * Stateless singleton, so one instance is shared by every caller.
 */
internal object ServiceMapper : EntityMapper<com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service, CombinedService> {

    /**
     * The allowedActions and rights lists keep one entry per stored row, and an entry is null
     * where the stored value is null or matches no constant. licenseInformation is always built,
     * even when all its fields are null.
     */
    override fun mapToDomain(entity: CombinedService): com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service {
        return com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service(
            id = entity.service.id,
            name = entity.service.name,
            description = entity.service.description,
            shortDescription = entity.service.shortDescription,
            shortName = entity.service.shortName,
            categoryName = entity.service.categoryName,
            allowedActions = entity.allowedActions.map { serviceAllowedAction ->
                serviceAllowedAction.value?.safeValueOf<ServiceAction>()
            },
            activationStatus = entity.service.activationStatus?.let { it.safeValueOf<ServiceStatus>() },
            desiredActivationStatus = entity.service.desiredActivationStatus?.let { it.safeValueOf<ServiceStatus>() },
            actualActivationServiceStatus = entity.service.actualActivationStatus?.let { it.safeValueOf<ServiceStatus>() },
            virtualActivationServiceStatus = entity.service.virtualActivationStatus?.let { it.safeValueOf<ServiceStatus>() },
            prerequisites = entity.prerequisites.map { combinedServicePrerequisite ->
                ServicePrerequisiteMapper.mapToDomain(
                    combinedServicePrerequisite
                )
            },
            rights = entity.rights.map { serviceRight -> serviceRight.value?.safeValueOf<com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight>() },
            linkoutUrl = entity.service.linkoutUrl,
            accountLinkageType = entity.service.accountLinkageType?.let { it.safeValueOf<AccountType>() },
            licenseInformation = ServiceLicenseInformation(
                purchaseAction = entity.service.purchaseAction?.let { it.safeValueOf<PurchaseAction>() },
                storeUrl = entity.service.storeUrl,
                expiryDate = entity.service.expiryDate?.let { Date(it) },
                expiresSoon = entity.service.expiresSoon
            ),
            bannerUrl = entity.service.bannerUrl
        )
    }

    /**
     * The round trip is not exact: duplicate and null actions and rights are dropped, and a null
     * licenseInformation comes back as an object whose fields are all null.
     */
    override fun mapToEntity(domain: com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service): CombinedService {
        // A new UUID is made on every call, so mapping the same service twice gives two unrelated
        // ids.
        val serviceUniqueId = UUID.randomUUID().toString()

        return CombinedService(
            service = Service(
                id = domain.id,
                name = domain.name,
                description = domain.description,
                shortDescription = domain.shortDescription,
                shortName = domain.shortName,
                categoryName = domain.categoryName,
                activationStatus = domain.activationStatus?.name,
                desiredActivationStatus = domain.desiredActivationStatus?.name,
                actualActivationStatus = domain.actualActivationServiceStatus?.name,
                virtualActivationStatus = domain.virtualActivationServiceStatus?.name,
                linkoutUrl = domain.linkoutUrl,
                accountLinkageType = domain.accountLinkageType?.name,
                purchaseAction = domain.licenseInformation?.purchaseAction?.name,
                storeUrl = domain.licenseInformation?.storeUrl,
                bannerUrl = domain.bannerUrl,
                expiryDate = domain.licenseInformation?.expiryDate?.time,
                expiresSoon = domain.licenseInformation?.expiresSoon
            ).also {
                // serviceUniqueId is not a constructor parameter, so it is set after construction.
                it.serviceUniqueId = serviceUniqueId
            },
            allowedActions = domain.allowedActions.distinct().mapNotNull { serviceAction ->
                serviceAction?.name?.let {
                    // distinct removes repeated actions first, and mapNotNull then drops null
                    // entries, so [A, A, null] stores a single row for A.
                    ServiceAllowedAction(
                        value = it
                    ).also { serviceAllowedAction ->
                        serviceAllowedAction.serviceUniqueId = serviceUniqueId
                    }
                }
            },
            prerequisites = domain.prerequisites.map {
                // Tags the nested prerequisite row with the parent's id so it links to this
                // service.
                ServicePrerequisiteMapper.mapToEntity(it).also { combinedServicePrerequisite ->
                    combinedServicePrerequisite.servicePrerequisite.serviceUniqueId = serviceUniqueId
                }
            },
            rights = domain.rights.distinctBy { it?.name }.mapNotNull { right ->
                right?.name?.let {
                    // distinctBy on the name merges all null entries into one key, and mapNotNull
                    // then discards that entry, so [R, null, R, null] yields one row for R.
                    ServiceRight(
                        value = it
                    ).also { serviceRight ->
                        serviceRight.serviceUniqueId = serviceUniqueId
                    }
                }
            }
        )
    }

}

// Resolves the enum constant with this name; logs and returns null if there is none.
private inline fun <reified T : Enum<T>> String.safeValueOf(): T? =
    try {
        // enumValueOf throws IllegalArgumentException when no constant has this exact,
        // case-sensitive name.
        enumValueOf<T>(this)
    } catch (e: Exception) {
        // The log records both the unmatched string and the target enum's simple class name.
        MBLoggerKit.e("Safe enum value didn't find value with $this for ${T::class.java.simpleName}")
        null
    }
