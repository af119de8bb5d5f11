/*
 * Converts between the stored family-app shape and the domain FamilyApp in both directions.
 * mapToDomain splits the entity's FamilyApp row into a domain info object plus the marketing link
 * and menu-bar fields. It also rebuilds each deep link with its vehicle identifiers and a
 * key-sorted parameter map, and mapToEntity reverses all of this. The object holds no state, so
 * calls may come in any order.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.AppType
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink as DomainDeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp as DomainFamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo as DomainFamilyAppInfo

internal object FamilyAppMapper : EntityMapper<DomainFamilyApp, CombinedFamilyApp> {

    /**
     * associateBy keeps the last value for a repeated parameter key, then toSortedMap orders the
     * keys, so parameters b=1, a=2, a=3 become {a=3, b=1}.
     */
    override fun mapToDomain(entity: CombinedFamilyApp): DomainFamilyApp {
        return DomainFamilyApp(
            DomainFamilyAppInfo(
                entity.familyApp.appId,
                entity.familyApp.name,
                entity.familyApp.description,
                entity.familyApp.scheme,
                entity.familyApp.iconUrl,
                entity.familyApp.storeLink
            ),
            entity.familyApp.marketingLink,
            entity.familyApp.showInMenuBar,
            entity.deepLinks.map { deepLinks -> DomainDeepLink(
                deepLinks.deepLink.id,
                deepLinks.deepLink.title,
                deepLinks.deepLink.scheme,
                deepLinks.deepLink.host,
                deepLinks.deepLink.iconUrl,
                deepLinks.vehicles.map { vehicles -> vehicles.vehicleIdentifier},
                deepLinks.parameters.associateBy( { it.key }, { it.value} ).toSortedMap()
            ) },
            entity.appIdentifiers.map { it.appIdentifier },
            try {
                // A null appType stays null without calling valueOf; an unknown name makes valueOf
                // throw, and the catch turns that into a logged null so one bad value doesn't fail
                // the whole mapping.
                entity.familyApp.appType?.let { AppType.valueOf(it) }
            } catch (e: Exception) {
                MBLoggerKit.e( "Safe enum value didn't find value with ${entity.familyApp.appType} for AppType")
                null
            }
        )
    }

    /**
     * appType is stored by enum name so that valueOf in mapToDomain can read it back; each entity
     * DeepLink keeps its default familyAppId here.
     */
    override fun mapToEntity(domain: DomainFamilyApp): CombinedFamilyApp {
        return CombinedFamilyApp(
            FamilyApp(
                domain.info.appId,
                domain.info.name,
                domain.info.description,
                domain.info.scheme,
                domain.info.iconUrl,
                domain.info.storeLink,
                domain.marketingLink,
                domain.showInMenuBar,
                domain.appType?.name
            ),
            domain.deepLinks.map { deepLink -> CombinedDeepLink(
                DeepLink(
                    deepLink.id,
                    deepLink.title,
                    deepLink.scheme,
                    deepLink.host,
                    deepLink.iconUrl
                ),
                deepLink.vehicles.map{ vehicle -> VehicleIdentifier(vehicle) },
                deepLink.parameters.map{ DeepLinkParameter(it.key, it.value) }
            )
            },
            domain.appIdentifiers.map{ app -> AppIdentifier(app)}
        )
    }
}
